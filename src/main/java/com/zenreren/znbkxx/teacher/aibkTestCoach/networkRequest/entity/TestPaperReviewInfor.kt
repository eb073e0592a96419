package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 试卷试题分析
 * */
data class TestPaperReviewInfor(
    val AnswerLength: Int,
    val FullScore: Double,
    val GlobalGrade: String,
    val HAVL: Double,
    val ItemCount: Int,
    val Layer: Int,
    val PaperID: String,
    val PaperName: String,
    val PaperQualityAnalyze: PaperQualityAnalyzeReview,
    val PaperType: Int,
    val SetID: String,
    val SetName: String,
    val TempletID: String,
    val TypeList: List<TypeReview>
)
