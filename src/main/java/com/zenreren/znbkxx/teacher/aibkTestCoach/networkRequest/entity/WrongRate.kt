package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every field is non-null and read-only; use copy() to change one.
 */
data class WrongRate(
    val AdviceName: String,
    val Conclusion: Int,
    val IsCons: Boolean
)
