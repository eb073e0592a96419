package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ClassIndexTable but a separate type, so instances of the two never compare equal.
 */
data class ClassIndexTableA(
    val StuID: String,
    val StuName: String,
    val StuScore: Double,
    val StuScoreChange: Double
)
