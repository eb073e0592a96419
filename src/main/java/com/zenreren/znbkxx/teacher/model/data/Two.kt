package com.zenreren.znbkxx.teacher.model.data

/**
 * isSelected is part of equals and hashCode, so toggling it changes equality.
 */
data class Two(
    var isSelected: Boolean = false,
    val PaperType: String,
    val ThreeList: List<Three>,
    val TwoName: String,
)
