/*
 * Gson model of a school's configuration, made of related lists and a list of years.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Only relatedArea is renamed with SerializedName; the other properties must match their JSON keys
 * exactly.
 */
data class SchoolConfig(
    @SerializedName("RelatedArea") val relatedArea: List<RelatedArea>,
    val RelatedBook: List<RelatedBook>,
    val RelatedFamousSchool: List<RelatedFamousSchool>,
    val RelatedQualityPackage: List<RelatedQualityPackage>,
    val RelatedTeachBook: List<RelatedTeachBook>,
    val Years: List<Int>
)
