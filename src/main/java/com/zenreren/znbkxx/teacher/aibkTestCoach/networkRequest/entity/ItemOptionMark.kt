package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same as ItemOptionEval but without ShowType.
 */
data class ItemOptionMark(

    val IsRight: Boolean,
    val Option: String,
    val OptionIndex: String,
    val Rate: String,
    val StuCount: String,
)
