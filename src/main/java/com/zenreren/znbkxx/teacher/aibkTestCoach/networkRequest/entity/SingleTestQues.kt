package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//试卷下试题详情
data class SingleTestQues(
    @SerializedName("AnswerList") val answerList: List<Answer>,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("State") val state: Int,
    val TestQuesDetail: TestQuesDetail
)
