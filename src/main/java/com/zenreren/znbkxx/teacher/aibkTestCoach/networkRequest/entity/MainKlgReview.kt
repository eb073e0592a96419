package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality covers all three strings, so two values match only when every field matches.
 */
data class MainKlgReview(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
