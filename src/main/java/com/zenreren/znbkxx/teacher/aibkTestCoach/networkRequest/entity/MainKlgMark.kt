package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All three strings are non-null, so every instance carries a Code, Name and UniqueCode.
 */
data class MainKlgMark(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
