package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * DistreIndex is a String, not a number, even though DistreNum beside it is an Int.
 */
data class ClassIndexMap(
    val DistreIndex: String,
    val DistreNum: Int,
    val DistreIndexGradeName: String
)
