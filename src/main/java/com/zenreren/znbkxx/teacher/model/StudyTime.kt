package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: 学生活跃信息
 */
data class StudyTime(
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("PerTime") val perTime: Float
)
