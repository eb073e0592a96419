/*
 * Describes a paper for preview as Gson parses it, nesting a quality analysis, question lists per
 * type and audio totals.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class PaperPreviewInfor(
    @SerializedName("AnswerLength") val answerLength: Int,
    @SerializedName("FullScore") val fullScore: String,
    @SerializedName("GlobalGrade") val globalGrade: String,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("PaperQualityAnalyze") val paperQualityAnalyze: PaperQualityAnalyze,
    @SerializedName("SetID") val setID: String,
    @SerializedName("SetName") val setName: String,
    @SerializedName("TempletID") val templetID: String,
    @SerializedName("TypeList") val typeList: List<TypePre>,
    val TotalAudio: TotalAudio,
    @SerializedName("MadeTID") val madeTID: String
)
