package com.zenreren.znbkxx.teacher.model.data

/**
 * TimeList is a mutable ArrayList, so its contents can change after construction.
 */
data class TrailInfo(
    val OverallScore: Double,
    val PersonalScore: Double,
    val RiseScore: Double,
    val TimeList: ArrayList<Time>,
    val TotalScore: Double
)
