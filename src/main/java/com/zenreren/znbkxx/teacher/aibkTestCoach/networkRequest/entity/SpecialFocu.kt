package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ChangeIndex and StuIndex are Float, while scores elsewhere are Double.
 */
data class SpecialFocu(
    val ChangeIndex: Float,
    val PhotoPath: String,
    val StuID: String,
    val StuIndex: Float,
    val StuName: String
)
