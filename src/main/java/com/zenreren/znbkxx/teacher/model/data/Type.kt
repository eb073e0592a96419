package com.zenreren.znbkxx.teacher.model.data

/**
 * TypeNo and GenreID are Strings, so they compare as text, not numbers.
 */
data class Type(
    val AvgScoreRate: Double,
    val Count: Int,
    val EvalState: Int,
    val GenreID: String,
    val GenreName: String,
    val TypeName: String,
    val TypeNo: String
)
