package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Data class equality compares both strings, so OptionIndex "1" and "01" differ.
 */
data class ItemOptionReview(
    val Option: String,
    val OptionIndex: String
)
