package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Both averages are held per GenreName; nothing here relates one to the other.
 */
data class StuQTypeScoreRate(
    val GenreName: String,
    val MainAvgRate: Double,
    val TrastAvgRate: Double
)
