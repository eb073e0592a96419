package com.zenreren.znbkxx.teacher.model.data

/**
 * Every field is non-null; an empty list is the only way to express no values.
 */
data class SchoolConfig(
    val RelatedArea: List<RelatedArea>,
    val RelatedBook: List<RelatedBook>,
    val RelatedFamousSchool: List<RelatedFamousSchool>,
    val RelatedQualityPackage: List<RelatedQualityPackage>,
    val RelatedTeachBook: List<RelatedTeachBook>,
    val Years: List<Int>
)
