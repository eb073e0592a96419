package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * PaperQualityAnalyze and TotalAudio are declared non-null, so each instance is built with both
 * objects.
 */
data class PaperPreviewInfor(
    val AnswerLength: Int,
    val FullScore: String,
    val GlobalGrade: String,
    val Layer: Int,
    val PaperID: String,
    val PaperName: String,
    val PaperQualityAnalyze: PaperQualityAnalyze,
    val SetID: String,
    val SetName: String,
    val TempletID: String,
    val TypeList: List<TypePre>,
    val TotalAudio: TotalAudio,
    val MadeTID: String
)
