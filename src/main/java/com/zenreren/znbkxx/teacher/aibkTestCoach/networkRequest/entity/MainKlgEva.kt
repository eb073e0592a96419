package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality and hashing compare Code, Name and UniqueCode together, never one alone.
 */
data class MainKlgEva(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
