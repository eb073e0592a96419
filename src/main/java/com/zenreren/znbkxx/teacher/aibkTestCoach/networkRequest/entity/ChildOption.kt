package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Two options are equal only when both Option and OptionIndex match.
 */
data class ChildOption(
    val Option: String,
    val OptionIndex: String
)
