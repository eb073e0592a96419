package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The rates are Doubles, so data-class equality compares exact floating-point values.
 */
data class ClassAnswertraitInfor(
    val StuAvgRightRate: Double,
    val StuAvgRightUp: Double,
    val TypeList: List<TypeAnswerTrait>
)
