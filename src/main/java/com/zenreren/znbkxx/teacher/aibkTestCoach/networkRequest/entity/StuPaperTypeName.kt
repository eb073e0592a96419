/*
 * Holds one row of StuPaperAnswerDetail's paper-type breakdown, pairing a count and layer with two
 * rates.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuPaperTypeName(
    @SerializedName("Count") val count: Int,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("Rate") val rate: Double,
    @SerializedName("ScoreRate") val scoreRate: Double
)
