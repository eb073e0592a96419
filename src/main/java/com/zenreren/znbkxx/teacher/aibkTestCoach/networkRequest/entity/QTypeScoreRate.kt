package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 题型得分率信息
 */
data class QTypeScoreRate(
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("MainAvgRate") val mainAvgRate: Double,
    @SerializedName("TrastAvgRate") val trastAvgRate: Double
)
