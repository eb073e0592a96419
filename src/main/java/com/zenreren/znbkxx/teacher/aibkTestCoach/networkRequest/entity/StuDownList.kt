package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * @Description    : 单科-异动学生列表（上升、下降）
 */
data class StuDownList(
    val DownScore: Double,
    val StuID: String,
    val StuName: String,
    val StuScore: Double
)
