package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 分析时间速度 实体类
 */
data class StuTimeSpeed(
    val PerSpeed: Int,
    val StuID: Int,
    val StuName: String
)
