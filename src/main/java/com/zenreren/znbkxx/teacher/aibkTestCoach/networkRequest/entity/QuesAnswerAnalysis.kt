package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ScoreRate and ScoreRateIndex are strings; parse them before any numeric use.
 */
data class QuesAnswerAnalysis(
    val ChildAnswerList: List<ChildAnswerAnalysis>,
    val Comment: String,
    val Duration: Int,
    val IsScanAnswer: Boolean,
    val Index: Int,
    val QuesID: String,
    val ScoreRate: String,
    val ScoreRateIndex: String,
    val State: Int
)
