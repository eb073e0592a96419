package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description    : 单科-异动学生列表（上升、下降）
 */
data class StuDownList(
    @SerializedName("DownScore") val downScore: Double,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScore") val stuScore: Double
)
