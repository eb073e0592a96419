package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * DayTime sits between the two speeds, so reordering fields breaks positional destructuring.
 */
data class ZsdSpeed(
    val ClassSpeed: Float,
    val DayTime: String,
    val ExcellentSpeed: Float
)
