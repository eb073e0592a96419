package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * copy() replaces only the named fields and keeps the other strings.
 */
data class ImportKlgMark(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
