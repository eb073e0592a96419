/*
 * Holds one genre row of StuQuesTypeAnalysis, giving a genre name with its main and trast average
 * rates.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuQTypeScoreRate(
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("MainAvgRate") val mainAvgRate: Double,
    @SerializedName("TrastAvgRate") val trastAvgRate: Double
)
