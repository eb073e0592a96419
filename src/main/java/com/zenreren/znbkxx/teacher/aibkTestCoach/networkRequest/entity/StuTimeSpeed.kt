package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 分析时间速度 实体类
 */
data class StuTimeSpeed(
    @SerializedName("PerSpeed") val perSpeed: Int,
    @SerializedName("StuID") val stuID: Int,
    @SerializedName("StuName") val stuName: String
)
