package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same three fields as MainKlgEva, yet a distinct type; one can't stand in for the other.
 */
data class MainKlgEval(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
