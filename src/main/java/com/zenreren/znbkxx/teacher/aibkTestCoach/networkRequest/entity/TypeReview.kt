/*
 * Gson decodes one question-type group with the same keys as TypeEval and TypePre, plus
 * IsThemeExist.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike the Eval and Pre groups, this one carries IsThemeExist, a JSON boolean, alongside its
 * Review-typed question lists.
 */
data class TypeReview(
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("IsThemeExist") val isThemeExist: Boolean,
    @SerializedName("QuesDetailList") val quesDetailList: List<QuesDetailReview>,
    @SerializedName("QuesList") val quesList: List<QuesReview>,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
