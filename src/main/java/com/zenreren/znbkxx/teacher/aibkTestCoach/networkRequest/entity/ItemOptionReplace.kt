package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same two fields as ItemOptionPersonal.
 */
data class ItemOptionReplace(
    val Option: String,
    val OptionIndex: String,
)
