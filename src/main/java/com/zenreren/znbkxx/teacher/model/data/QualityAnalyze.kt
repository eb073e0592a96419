package com.zenreren.znbkxx.teacher.model.data

/**
 * All six paper metrics are held as Strings, and none is parsed here.
 */
data class QualityAnalyze(
    val PaperDifficulty: String,
    val PaperDistinguish: String,
    val PaperEffective: String,
    val PaperExposureRate: String,
    val PaperKnowledgeRate: String,
    val PaperMatchRate: String
)
