package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * OptionIndex is a String, so options compare as text, not numbers.
 */
data class ItemOption(
    val Option: String,
    val OptionIndex: String
)
