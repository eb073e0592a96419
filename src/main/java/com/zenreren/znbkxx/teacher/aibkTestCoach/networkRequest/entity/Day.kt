package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * CurrentIndex and PredictedScore are Float, unlike the Double scores elsewhere, and TimeInfo
 * stays unparsed.
 */
data class Day(
        val AnsweredPaperNum: Int,
        val CurrentIndex: Float,
        val PredictedScore: Float,
        val TimeInfo: String
)
