package com.zenreren.znbkxx.teacher.model.data

/**
 * ImportTime is an Int while LastReleaseTime is a Long, so the two cannot hold the same range of
 * values.
 */
data class SchoolPaper(
    val ImportTime: Int,
    val ImportantZsdCount: Int,
    val FullScore: Double,
    val LastReleaseTime: Long,
    val PaperDifficulty: String,
    val PaperDistinguish: String,
    val PaperEffective: String,
    val PaperExposureRate: String,
    val PaperID: String,
    val PaperKnowledgeRate: String,
    val PaperMatchRate: String,
    val PaperName: String,
    val ReleaseCount: Int,
    val ReleaseCourseClass: List<String>,
    val ZsdExamples: List<String>
)
