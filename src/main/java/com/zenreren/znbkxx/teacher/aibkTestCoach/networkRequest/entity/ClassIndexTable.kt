package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All four values take part in equals, hashCode and copy, so rows with identical student and
 * scores compare equal.
 */
data class ClassIndexTable(
    val StuID: String,
    val StuName: String,
    val StuScore: Double,
    val StuScoreChange: Double
)
