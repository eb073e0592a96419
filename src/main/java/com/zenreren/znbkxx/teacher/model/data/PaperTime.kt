package com.zenreren.znbkxx.teacher.model.data

/**
 * The score fields are Strings while FullScore is a Double, so parse the scores before comparing
 * them with it.
 */
data class PaperTime(
    val AverageScore: String,
    val CompleteEvalCount: Int,
    val CreateTime: String,
    val EndTime: String,
    val EvalCount: Int,
    val IsCanEval: Boolean,
    val FullScore: Double,
    val HighestScore: String,
    val ImportantZsdCount: Int,
    val Layer: Int,
    val NewSubmitCount: Int,
    val ObjectiveScore: String,
    val PaperID: String,
    val PaperName: String,
    val PaperQualityAnalyze: PaperQualityAnalyze,
    val ReleaseClassList: Any,
    val SetID: String,
    val StartTime: String,
    val State: Int,
    val StuCount: Int,
    val SubjectiveScore: String,
    val SubmitCount: Int,
    val TempletID: String,
    val ZsdExamples: List<String>
)
