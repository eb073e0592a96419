package com.zenreren.znbkxx.teacher.model.data

/**
 * Equality and hashing cover all seven fields, so instances differing only in a rate are unequal.
 */
data class TypeInfo(
    val GenreID: String,
    val GenreName: String,
    val SectionName: String,
    val TypeCarelessRate: Double,
    val TypeName: String,
    val TypeNo: String,
    val TypeWrongRate: Double
)
