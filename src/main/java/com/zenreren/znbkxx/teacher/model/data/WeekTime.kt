package com.zenreren.znbkxx.teacher.model.data

/**
 * Pairs a display name with an Int; equality needs both to match.
 */
data class WeekTime(
    val WeekName: String,
    val WeekValue: Int
)
