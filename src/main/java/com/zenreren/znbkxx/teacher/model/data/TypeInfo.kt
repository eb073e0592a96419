/*
 * Carries one question type's genre, section, identifiers, and wrong and careless rates as read
 * from JSON.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each PascalCase JSON key to its camelCase property.
 */
data class TypeInfo(
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("SectionName") val sectionName: String,
    @SerializedName("TypeCarelessRate") val typeCarelessRate: Double,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("TypeWrongRate") val typeWrongRate: Double
)
