package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Data-class equality compares all three fields, not just UniqueCode.
 */
data class ThemeKlgAnalysis(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
