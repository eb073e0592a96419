package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Has ShowType but no IsRight, Rate or StuCount to read.
 */
data class ChildOptionReplace(
    val Option: String,
    val OptionIndex: String,
    val ShowType: Int
)
