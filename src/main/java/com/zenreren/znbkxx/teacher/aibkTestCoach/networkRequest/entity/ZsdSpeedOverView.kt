package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares these three Float averages exactly.
 */
data class ZsdSpeedOverView(
    val ClassAvgSpeed: Float,
    val GradeAvgSpeed: Float,
    val GradeExcellentSpeed: Float
)
