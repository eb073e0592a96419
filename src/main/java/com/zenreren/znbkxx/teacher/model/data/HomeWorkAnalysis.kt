package com.zenreren.znbkxx.teacher.model.data

/**
 * Equality and hashCode cover all four fields, HVAL as Double.
 */
data class HomeWorkAnalysis(
    val PaperID: String,
    val PaperName: String,
    val HVAL: Double,
    val ScoringRate: Int
)
