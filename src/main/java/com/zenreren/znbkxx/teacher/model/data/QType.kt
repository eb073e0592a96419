package com.zenreren.znbkxx.teacher.model.data

/**
 * WeakTypeList is a single String, and WeakTypeNumber is held separately as an Int.
 */
data class QType(
    val Conclusion: Int,
    val Star: Int,
    val WeakTypeList: String,
    val WeakTypeNumber: Int
)
