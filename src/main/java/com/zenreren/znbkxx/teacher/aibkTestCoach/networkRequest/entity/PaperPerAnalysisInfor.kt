package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * stuId is the only var, so it can be set after construction; totals are strings, objective and
 * subjective parts doubles.
 */
data class PaperPerAnalysisInfor(
    val AverageScore: String,
    val FullScore: String,
    val PaperScoreRate: String,
    val Duration: Int,
    val HighestScore: String,
    val ObjectiveFullScore: Double,
    val ObjectiveScore: Double,
    val PaperID: String,
    val Score: String,
    val State: Int,
    var stuId: String,
    val SubjectiveFullScore: Double,
    val SubjectiveScore: Double,
    val TypeList: List<TypeAnalysis>

)
