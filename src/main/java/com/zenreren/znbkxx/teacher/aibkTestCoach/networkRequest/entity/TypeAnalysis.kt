package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Question type entry of a student's paper analysis (PaperPerAnalysisInfor.TypeList). The scores
 * are text: "--" when the type has no evaluation yet.
 */
data class TypeAnalysis(
    @SerializedName("EvalScore") val evalScore: String,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("QuesAnswerList") val quesAnswerList: List<QuesAnswerAnalysis>,
    @SerializedName("QuesDetailList") val quesDetailList: List<QuesDetailAnalysis>,
    @SerializedName("QuesList") val quesList: List<QuesAnalysis>,
    @SerializedName("TotalScore") val totalScore: String,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
