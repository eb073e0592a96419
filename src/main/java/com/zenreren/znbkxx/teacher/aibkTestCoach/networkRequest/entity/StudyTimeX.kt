package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//刷题分析 每班的学习时长
data class StudyTimeX(
    @SerializedName("ClassTime") val classTime: Float,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("ExcellentTime") val excellentTime: Float
)
