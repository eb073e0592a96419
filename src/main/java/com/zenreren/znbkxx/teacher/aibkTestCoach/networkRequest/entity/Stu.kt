package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class Stu(
    val PhotoPath: String,
    val StuCompleteNum: Int,
    val StuID: String,
    val StuName: String,
    val StuPaperRate: Double,
    val StuRank: Int
)
