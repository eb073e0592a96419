package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares every field, so the Double rates must match exactly.
 */
data class KlgGrammar(
    val CognitionScore: Double,
    val IsPass: Boolean,
    val IsWeak: Boolean,
    val Mastery: String,
    val Name: String,
    val ScoreRate: Double,
    val TestRate: Double,
    val UniqueCode: String
)
