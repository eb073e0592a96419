package com.zenreren.znbkxx.teacher.model.data

/**
 * isSelected sits in the primary constructor, so toggling it changes equals and hashCode.
 */
data class Three(var isSelected: Boolean = false, val PaperType: String, val ThreeName: String)
