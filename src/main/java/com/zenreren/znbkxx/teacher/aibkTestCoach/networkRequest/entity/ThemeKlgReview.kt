package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ThemeKlgEval and ThemeKlgPre, but never equal to them.
 */
data class ThemeKlgReview(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
