package com.zenreren.znbkxx.teacher.model.data

/**
 * Every metric is a String, so callers must parse it before doing any arithmetic.
 */
data class PaperQualityAnalyze(val PaperDifficulty: String,
                        val PaperDistinguish: String,
                        val PaperEffective: String,
                        val PaperExposureRate: String,
                        val PaperKnowledgeRate: String,
                        val PaperMatchRate: String)
