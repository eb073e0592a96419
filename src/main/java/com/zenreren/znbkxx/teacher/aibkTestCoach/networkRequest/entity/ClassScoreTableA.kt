package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Mirrors ClassScoreTable field for field, yet a value of one cannot be passed as the other.
 */
data class ClassScoreTableA(
    val ScoreChange: Double,
    val StuID: String,
    val StuName: String,
    val StuScore: Double
)
