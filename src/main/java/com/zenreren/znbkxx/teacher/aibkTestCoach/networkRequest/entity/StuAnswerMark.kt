package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Description        :试卷-批阅人获取当前题目的学生批阅记录列表（客观题/主观题） 的 学生列表数据
 */
data class StuAnswerMark(
    @SerializedName("ChildAnswerList") val childAnswerList: List<ChildAnswerMark>,
    @SerializedName("CourseClassID") var courseClassID: String,
    @SerializedName("Comment") val comment: String,
    @SerializedName("EvalScore") var evalScore: BigDecimal,
    @SerializedName("IsScanAnswer") val isScanAnswer: Boolean,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("State") val state: Int,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    //是否最优答案
    val IsBestAnswer: String,
)
