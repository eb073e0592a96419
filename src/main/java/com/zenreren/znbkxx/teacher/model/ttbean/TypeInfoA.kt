/*
 * Holds one type entry parsed by Gson; TypeConclusion has no @SerializedName, so Gson matches it
 * by its own field name.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class TypeInfoA(
    @SerializedName("GenreID") val genreID: String,
    val TypeConclusion: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("TypeScoreRate") val typeScoreRate: Float
)
