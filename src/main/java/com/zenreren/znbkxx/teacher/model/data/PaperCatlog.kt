package com.zenreren.znbkxx.teacher.model.data

/**
 * isSelected is mutable and defaults to false; it counts in equals and hashCode.
 */
data class PaperCatlog(
    var isSelected: Boolean = false,
    val OneName: String,
    val PaperType: String,
    val TwoList: List<Two>
)
