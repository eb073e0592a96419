package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ClassScoreTableA, but a different type, so instances of the two never compare
 * equal.
 */
data class ClassScoreTable(
    val ScoreChange: Double,
    val StuID: String,
    val StuName: String,
    val StuScore: Double
)
