package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//学情特征的特征
data class StudyTimeFeature(
    val ClassTime: Float,
    val DayTime: String,
    val ExcellentTime: Float
)
