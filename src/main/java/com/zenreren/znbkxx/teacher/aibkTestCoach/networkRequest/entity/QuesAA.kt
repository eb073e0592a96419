package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Not Parcelable, unlike Ques, so it cannot travel directly in a Bundle.
 */
data class QuesAA(
    val ItemNum: Int,
    val ScoreList: List<Double>
)
