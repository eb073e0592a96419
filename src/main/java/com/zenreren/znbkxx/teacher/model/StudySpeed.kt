package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: 学习速度
 */
data class StudySpeed(
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("PerSpeed") val perSpeed: Float
)
