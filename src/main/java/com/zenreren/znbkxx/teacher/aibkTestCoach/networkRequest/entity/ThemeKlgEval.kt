package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ThemeKlgPre and ThemeKlgReview, but never equal to them.
 */
data class ThemeKlgEval(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
