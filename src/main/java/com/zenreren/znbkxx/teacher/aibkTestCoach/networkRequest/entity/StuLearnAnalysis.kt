package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Generated equals compares the Double rates via Double.compare, so NaN equals NaN but 0.0 differs
 * from -0.0.
 */
data class StuLearnAnalysis(
    val AvgScoreRate: Double,
    val PaperNum: Int,
    val PaperScoreRateRank: Int,
    val StuName: String,
    val PersonalExcellentRate: Double,
    val PersonalStandardRate: Double,
    val PersonalPaperSubRate: Double
)
