package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares the VocabMap list contents in order, plus the other fields.
 */
data class LV(
    val Conclusion: Int,
    val TypeNo: String,
    val VocabMap: List<VocabMap>,
    val VocabMix: String
)
