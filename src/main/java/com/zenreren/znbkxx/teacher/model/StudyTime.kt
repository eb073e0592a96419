package com.zenreren.znbkxx.teacher.model

/**
 * @Description: 学生活跃信息
 */
data class StudyTime(
    val DayTime: String,
    val PerTime: Float
)
