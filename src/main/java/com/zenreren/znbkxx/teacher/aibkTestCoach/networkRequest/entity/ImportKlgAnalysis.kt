package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ImportKlgEva, Eval, Mark and Personal, yet a distinct, non-assignable type.
 */
data class ImportKlgAnalysis(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
