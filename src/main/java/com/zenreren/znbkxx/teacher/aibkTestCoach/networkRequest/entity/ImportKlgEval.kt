package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Declaration order sets component1 to component3; reordering silently swaps destructured values.
 */
data class ImportKlgEval(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
