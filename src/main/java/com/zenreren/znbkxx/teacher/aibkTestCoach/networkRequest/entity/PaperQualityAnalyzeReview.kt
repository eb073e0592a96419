package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 试卷质量信息
 */
data class PaperQualityAnalyzeReview(
    val PaperDifficulty: String,
    val PaperDistinguish: String,
    val PaperEffective: String,
    val PaperExposureRate: String,
    val PaperKnowledgeRate: String,
    val PaperMatchRate: String
)
