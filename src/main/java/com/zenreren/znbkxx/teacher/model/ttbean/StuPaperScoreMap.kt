/*
 * Student count within one score band, whose min and max bounds arrive as strings.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class StuPaperScoreMap(
    @SerializedName("RangeMaxScore") val rangeMaxScore: String,
    @SerializedName("RangeMinScore") val rangeMinScore: String,
    @SerializedName("StuCount") val stuCount: Int

)
