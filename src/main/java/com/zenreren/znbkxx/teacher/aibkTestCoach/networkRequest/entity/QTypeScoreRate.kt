package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 题型得分率信息
 */
data class QTypeScoreRate(
    val GenreName: String,
    val MainAvgRate: Double,
    val TrastAvgRate: Double
)
