package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The property shares the class name and is Float, unlike Paper's Double ScoreRate.
 */
data class PaperCorrectRate(
    val PaperCorrectRate: Float,
    val PaperName: String
)
