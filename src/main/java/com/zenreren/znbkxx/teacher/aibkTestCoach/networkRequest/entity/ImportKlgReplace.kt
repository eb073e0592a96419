package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ImportKlgPre, but a data class only equals its own type, so instances never equal
 * each other.
 */
data class ImportKlgReplace(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
