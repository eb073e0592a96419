package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares all three strings, so a matching Code alone isn't equal.
 */
data class ImportKlgEva(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
