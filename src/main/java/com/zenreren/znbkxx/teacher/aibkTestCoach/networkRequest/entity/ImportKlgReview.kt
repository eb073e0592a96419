package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality is separate from ImportKlgPre and ImportKlgReplace despite identical fields.
 */
data class ImportKlgReview(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
