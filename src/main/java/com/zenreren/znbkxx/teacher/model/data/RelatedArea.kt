package com.zenreren.znbkxx.teacher.model.data

/**
 * Plain holder with no validation; all six fields are non-null Strings.
 */
data class RelatedArea(
    val City: String,
    val CityID: String,
    val County: String,
    val CountyID: String,
    val Province: String,
    val ProvinceID: String
)
