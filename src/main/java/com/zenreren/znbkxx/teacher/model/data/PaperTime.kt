/*
 * Gson model of one released paper's results: scores, submission and evaluation counts, start and
 * end times, state, layer and knowledge-point examples. PaperTrailSection reads state to pick a
 * row type.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperTime(
    @SerializedName("AverageScore") val averageScore: String,
    @SerializedName("CompleteEvalCount") val completeEvalCount: Int,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("EvalCount") val evalCount: Int,
    @SerializedName("IsCanEval") val isCanEval: Boolean,
    @SerializedName("FullScore") val fullScore: Double,
    @SerializedName("HighestScore") val highestScore: String,
    @SerializedName("ImportantZsdCount") val importantZsdCount: Int,
    @SerializedName("Layer") val layer: Int,
    val NewSubmitCount: Int,
    val ObjectiveScore: String,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("PaperQualityAnalyze") val paperQualityAnalyze: PaperQualityAnalyze,
    val ReleaseClassList: Any,
    @SerializedName("SetID") val setID: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("State") val state: Int,
    @SerializedName("StuCount") val stuCount: Int,
    val SubjectiveScore: String,
    @SerializedName("SubmitCount") val submitCount: Int,
    @SerializedName("TempletID") val templetID: String,
    @SerializedName("ZsdExamples") val zsdExamples: List<String>
)
