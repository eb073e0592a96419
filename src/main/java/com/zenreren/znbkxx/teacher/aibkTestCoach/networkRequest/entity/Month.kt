package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TimeInfo stays a plain String; both scores are Float and the paper count is Int.
 */
data class Month(
    val AnsweredPaperNum: Int,
    val CurrentIndex: Float,
    val PredictedScore: Float,
    val TimeInfo: String
)
