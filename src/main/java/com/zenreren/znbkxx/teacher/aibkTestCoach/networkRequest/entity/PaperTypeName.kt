package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All four values are required; data-class equality compares every field.
 */
data class PaperTypeName(
    val Count: Int,
    val Layer: Int,
    val Rate: Double,
    val ScoreRate: Double
)
