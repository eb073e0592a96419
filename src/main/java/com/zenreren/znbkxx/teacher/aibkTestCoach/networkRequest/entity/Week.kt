package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Destructuring follows declared order: paper count, index, score, then TimeInfo.
 */
data class Week(
    val AnsweredPaperNum: Int,
    val CurrentIndex: Float,
    val PredictedScore: Float,
    val TimeInfo: String
)
