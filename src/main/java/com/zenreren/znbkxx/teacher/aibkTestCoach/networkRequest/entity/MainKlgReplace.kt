package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as the other MainKlg types, but not assignable to any of them.
 */
data class MainKlgReplace(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
