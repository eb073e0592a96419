package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 预测得分信息
 */
data class PredictedScoreInfo(
    val ChangeScore: Float,
    val ClassAvgScore: String,
    val FullScore: String,
    val TrastAreaAvgScore: Float,
    val TrastAreaMaxScore: Float,
    val TrastGradeAvgScore: Float,
    val TrastGradeMaxScore: Float
)
