package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * With one field, two instances are equal exactly when their Codes match.
 */
data class MainKlg(
    val Code: String
)
