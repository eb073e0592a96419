package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ThemeKlgEval and ThemeKlgReview, but never equal to them.
 */
data class ThemeKlgPre(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
