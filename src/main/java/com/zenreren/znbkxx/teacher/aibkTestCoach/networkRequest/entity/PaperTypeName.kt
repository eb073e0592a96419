/*
 * Holds one Gson-mapped JSON record with an integer count and layer and two double rates.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the capitalized JSON key named in its annotation.
 */
data class PaperTypeName(
    @SerializedName("Count") val count: Int,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("Rate") val rate: Double,
    @SerializedName("ScoreRate") val scoreRate: Double
)
