package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Conclusion is an Int beside three counts; equality compares all four.
 */
data class Writing(
    val BadStuNum: Int,
    val Conclusion: Int,
    val GeneralStuNum: Int,
    val GoodStuNum: Int
)
