package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality and hashCode compare all four fields, as in any data class.
 */
data class BadStudent(
    val StuID: String,
    val StuName: String,
    val StuPhtotoPath: String,
    val StuRank: Int
)
