package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//刷题分析 每班的学习时长
data class StudyTimeX(
    val ClassTime: Float,
    val DayTime: String,
    val ExcellentTime: Float
)
