package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Rate and StuCount are strings; parse them before doing any arithmetic.
 */
data class ItemOptionAnalysis(
    val IsRight: Boolean,
    val Option: String,
    val OptionIndex: String,
    val Rate: String,
    val ShowType: Int,
    val StuCount: String
)
