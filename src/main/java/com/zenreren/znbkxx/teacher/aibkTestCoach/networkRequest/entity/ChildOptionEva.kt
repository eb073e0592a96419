package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Rate and StuCount are strings, so parse them before any arithmetic.
 */
data class ChildOptionEva(
    val IsRight: Boolean,
    val Option: String,
    val OptionIndex: String,
    val Rate: String,
    val ShowType: Int,
    val StuCount: String
)
