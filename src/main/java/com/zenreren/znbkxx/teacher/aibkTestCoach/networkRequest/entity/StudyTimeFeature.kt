package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//学情特征的特征
data class StudyTimeFeature(
    @SerializedName("ClassTime") val classTime: Float,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("ExcellentTime") val excellentTime: Float
)
