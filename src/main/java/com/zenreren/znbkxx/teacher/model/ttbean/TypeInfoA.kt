package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Model of a type entry with its conclusion code, number and score rate.
 */
data class TypeInfoA(
    val GenreID: String,
    val TypeConclusion: Int,
    val TypeName: String,
    val TypeNo: String,
    val TypeScoreRate: Float
)
