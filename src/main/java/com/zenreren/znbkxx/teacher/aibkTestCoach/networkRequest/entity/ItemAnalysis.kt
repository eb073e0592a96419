package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//答题分析数据
data class ItemAnalysis(
    //音频路径
    @SerializedName("AudioPath") val audioPath: String,
    //简答题评价
    @SerializedName("EvalScore") val evalScore: String,
    //题目的图片路径
    @SerializedName("ImagePath") val imagePath: String,
    //答案
    val ItemAskList: List<Any>,
    //题目编号
    @SerializedName("ItemIndex") val itemIndex: Int,
    //得分率
    @SerializedName("ScoreRate") val scoreRate: Double,
    //题目作答状态
    @SerializedName("State") val state: Int,
    //答案
    @SerializedName("StuAnswer") val stuAnswer: String,
    //题目最终得分
        @SerializedName("TotalScore") val totalScore: Double,
    //作答类型
    @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
)
