package com.zenreren.znbkxx.teacher.model.data

/**
 * Conclusion and IsCons are stored independently; this class never derives one from the other.
 */
data class StudyTime(
    val AdviceName: String,
    val Conclusion: Int,
    val IsCons: Boolean,
    val Time: Double
)
