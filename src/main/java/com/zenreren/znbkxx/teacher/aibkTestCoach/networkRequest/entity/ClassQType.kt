package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * WeakTypeNumber is a separate value here, not computed from the WeakTypeList string.
 */
data class ClassQType(
    val Conclusion: Int,
    val Star: Int,
    val WeakTypeList: String,
    val WeakTypeNumber: Int
)
