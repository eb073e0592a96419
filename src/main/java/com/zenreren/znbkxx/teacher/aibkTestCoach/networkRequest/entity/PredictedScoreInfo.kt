package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 预测得分信息
 */
data class PredictedScoreInfo(
    @SerializedName("ChangeScore") val changeScore: Float,
    @SerializedName("ClassAvgScore") val classAvgScore: String,
    @SerializedName("FullScore") val fullScore: String,
    @SerializedName("TrastAreaAvgScore") val trastAreaAvgScore: Float,
    @SerializedName("TrastAreaMaxScore") val trastAreaMaxScore: Float,
    @SerializedName("TrastGradeAvgScore") val trastGradeAvgScore: Float,
    @SerializedName("TrastGradeMaxScore") val trastGradeMaxScore: Float
)
