package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Two instances with equal UniqueCode but different Name are not equal.
 */
data class MainKlgPersonal(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
