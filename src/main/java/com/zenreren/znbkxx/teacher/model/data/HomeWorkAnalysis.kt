/*
 * Holds one paper's analysis values read by Gson; unannotated HVAL binds only to a key named HVAL.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class HomeWorkAnalysis(
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    val HVAL: Double,
    @SerializedName("ScoringRate") val scoringRate: Int
)
