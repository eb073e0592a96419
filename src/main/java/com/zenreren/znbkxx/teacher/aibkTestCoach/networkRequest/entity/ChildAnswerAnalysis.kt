package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Read-only snapshot. EvalScore is text while TotalScore and ScoreRate are Double, so convert
 * before comparing them.
 */
data class ChildAnswerAnalysis(
    val AudioPath: String,
    val ChildIndex: Int,
    val EvalScore: String,
    val ImagePath: String,
    val ItemList: List<ItemAnalysis>,
    val ScoreRate: Double,
    val SortIndexType: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
)
