package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ItemAskList is typed Any here, so callers must check its runtime type.
 */
data class ItemPersonal(
    val AudioPath: String,
    val EvalScore: String,
    val ImagePath: String,
    val ItemAnswer: String,
    val ItemAskList: Any,
    val ItemIndex: Int,
    val ScoreRate: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: String,
    val WrittingAnswerType: Int
)
