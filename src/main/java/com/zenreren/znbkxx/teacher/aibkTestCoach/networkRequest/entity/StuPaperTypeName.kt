package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality and hashCode cover all four fields, with Double fields compared as in StuLearnAnalysis.
 */
data class StuPaperTypeName(
    val Count: Int,
    val Layer: Int,
    val Rate: Double,
    val ScoreRate: Double
)
