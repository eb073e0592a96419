package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Speeds are Float here, while StuTimeSpeed.PerSpeed is an Int.
 */
data class StudySpeed(
    val ClassSpeed: Float,
    val DayTime: String,
    val ExcellentSpeed: Float
)
