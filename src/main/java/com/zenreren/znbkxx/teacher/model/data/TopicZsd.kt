package com.zenreren.znbkxx.teacher.model.data

/**
 * Scores and TestRate are Strings here; parse them before doing arithmetic.
 */
data class TopicZsd(
    val AbilityCode: String,
    val Application: String,
    val ExcellentScore: String,
    val KlgUniqueID: String,
    val MarkSign: Int,
    val PersonalScore: String,
    val StandardScore: String,
    val StudyTimes: Int,
    val TestRate: String,
    val Topic: String,
    val ZsdString: String
)
