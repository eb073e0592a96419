package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Conclusion is an Int code, not text; equality compares all four counts.
 */
data class Hearing(val BadStuNum: Int, val Conclusion: Int, val GeneralStuNum: Int, val GoodStuNum: Int)
