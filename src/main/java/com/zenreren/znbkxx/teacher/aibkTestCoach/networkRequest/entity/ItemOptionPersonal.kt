package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Holds only the option text and its index.
 */
data class ItemOptionPersonal(
    val Option: String,
    val OptionIndex: String

)
