package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Rank is stored as given; it is not derived from StuStudyTime or StuZsdSpeed.
 */
data class StuRank(
    val Rank: Int,
    val StuName: String,
    val StuPhoto: String,
    val StuStudyTime: Float,
    val StuZsdSpeed: Float
)
