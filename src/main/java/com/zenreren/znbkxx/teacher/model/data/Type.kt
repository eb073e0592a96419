/*
 * Holds per-question-type statistics decoded by Gson: average score rate, count, and genre and
 * type identifiers.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("AvgScoreRate") val avgScoreRate: Double,
    @SerializedName("Count") val count: Int,
    val EvalState: Int,
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
