package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * copy() can change any single field and keeps the other two as they were.
 */
data class MainKlgPre(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
