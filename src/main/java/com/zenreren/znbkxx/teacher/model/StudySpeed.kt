package com.zenreren.znbkxx.teacher.model

/**
 * @Description: 学习速度
 */
data class StudySpeed(
    val DayTime: String,
    val PerSpeed: Float
)
