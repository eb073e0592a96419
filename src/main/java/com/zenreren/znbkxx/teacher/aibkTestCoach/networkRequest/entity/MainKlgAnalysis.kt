package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality needs Code, Name and UniqueCode all equal, not UniqueCode alone.
 */
data class MainKlgAnalysis(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
