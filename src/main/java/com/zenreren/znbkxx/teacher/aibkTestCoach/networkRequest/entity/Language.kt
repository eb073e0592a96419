package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The three student counts are separate Ints; no field stores their total.
 */
data class Language(
    val BadStuNum: Int,
    val Conclusion: Int,
    val GeneralStuNum: Int,
    val GoodStuNum: Int
)
