/*
 * Gson fills this question-type group from JSON, matching each property to the capitalised key in
 * its SerializedName annotation.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Shares every key with TypePre; only the element types of the two lists differ.
 */
data class TypeEval(
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("QuesDetailList") val quesDetailList: List<QuesDetailEval>,
    @SerializedName("QuesList") val quesList: List<QuesEval>,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
