package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality covers all three fields; OptionIndex is held as text, not a number.
 */
data class ChildOptionReview(
    val Option: String,
    val OptionIndex: String,
    val ShowType: Int
)
