/*
 * Gson decodes one question-type group from the JSON keys named in each SerializedName annotation.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key is not checked against these non-null Kotlin
 * types.
 */
data class TypePre(
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("QuesDetailList") val quesDetailList: List<QuesDetailPre>,
    @SerializedName("QuesList") val quesList: List<QuesPre>,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
