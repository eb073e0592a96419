package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Time is a String, so it is not used directly in arithmetic.
 */
data class StudyTime(
    val AdviceName: String,
    val Conclusion: Int,
    val IsCons: Boolean,
    val Time: String
)
