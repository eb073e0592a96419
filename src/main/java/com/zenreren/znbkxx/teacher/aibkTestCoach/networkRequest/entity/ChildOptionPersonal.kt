package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Holds only option text; OptionIndex is a string, not a number.
 */
data class ChildOptionPersonal(
    val Option: String,
    val OptionIndex: String
)
