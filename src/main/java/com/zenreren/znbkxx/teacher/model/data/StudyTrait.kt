package com.zenreren.znbkxx.teacher.model.data

/**
 * DayTime stays a String, so this class does no date parsing or ordering.
 */
data class StudyTrait(
    val DayTime: String,
    val ExcellentSpeed: Double,
    val ExcellentTime: Double,
    val PerSpeed: Double,
    val PerTime: Double
)
