package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality and hashCode use Code, Name and UniqueCode together, so duplicates must match on all
 * three.
 */
data class ImportKlgPre(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
