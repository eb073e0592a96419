package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//答题分析数据
data class ItemAnalysis(
    //音频路径
    val AudioPath: String,
    //简答题评价
    val EvalScore: String,
    //题目的图片路径
    val ImagePath: String,
    //答案
    val ItemAskList: List<Any>,
    //题目编号
    val ItemIndex: Int,
    //得分率
    val ScoreRate: Double,
    //题目作答状态
    val State: Int,
    //答案
    val StuAnswer: String,
    //题目最终得分
        val TotalScore: Double,
    //作答类型
    val WrittingAnswerType: Int
)
