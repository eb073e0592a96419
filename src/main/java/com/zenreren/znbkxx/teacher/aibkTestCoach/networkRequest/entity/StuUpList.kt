package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * StuID is a String here, unlike the Int StuID in StuTimeSpeed.
 */
data class StuUpList(
    val StuID: String,
    val StuName: String,
    val StuScore: Double,
    val UpScore: Double
)
