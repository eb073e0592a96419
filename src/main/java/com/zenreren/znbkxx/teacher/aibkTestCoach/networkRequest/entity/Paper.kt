package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * PaperName and ScoreRate are var, so changing them alters equals and hashCode.
 */
data class Paper(
    val FinishTime: Int,
    val Layer: Int,
    val PaperID: String,
    var PaperName: String,
    var ScoreRate: Double,
    val TemplateID: String
)
