package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 试卷试题分析
 * */
data class TestPaperReviewInfor(
    @SerializedName("AnswerLength") val answerLength: Int,
    @SerializedName("FullScore") val fullScore: Double,
    @SerializedName("GlobalGrade") val globalGrade: String,
    val HAVL: Double,
    @SerializedName("ItemCount") val itemCount: Int,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("PaperQualityAnalyze") val paperQualityAnalyze: PaperQualityAnalyzeReview,
    @SerializedName("PaperType") val paperType: Int,
    @SerializedName("SetID") val setID: String,
    @SerializedName("SetName") val setName: String,
    @SerializedName("TempletID") val templetID: String,
    @SerializedName("TypeList") val typeList: List<TypeReview>
)
