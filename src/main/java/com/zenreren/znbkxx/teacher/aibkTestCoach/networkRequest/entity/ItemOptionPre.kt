package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields and order as ItemOptionEval.
 */
data class ItemOptionPre(
    val IsRight: Boolean,
    val Option: String,
    val OptionIndex: String,
    val Rate: String,
    val ShowType: Int,
    val StuCount: String,

)
