package com.zenreren.znbkxx.teacher.model.data

/**
 * Holds one student's answers; EvalScore is text, ScoreRate is numeric.
 */
data class AnswerDetail(
    val AnswerList: List<ChildClassical>,
    /**
     * 测评值
     */
    val EvalScore: String,
    val ScoreRate: Double,
    val StuID: String,
    val StuName: String
)
