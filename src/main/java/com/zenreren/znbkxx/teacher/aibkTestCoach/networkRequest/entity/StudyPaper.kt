package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * FinishTime is kept as a String; any date parsing happens elsewhere.
 */
data class StudyPaper(
    val FinishTime: String,
    val PaperName: String,
    val ScoreRate: Double
)
