package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//班级试卷解析
data class SortIndexAnalysis(
    val Score: Double, //4 4
    val ScoreRate: Double,
    val SortIndex: String,
    val State: Int //2
)
