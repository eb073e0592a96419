package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Shares AdviceName, Conclusion and IsCons with StudyTime, which adds Time.
 */
data class StudyEfficiency(
    val AdviceName: String,
    val Conclusion: Int,
    val IsCons: Boolean
)
