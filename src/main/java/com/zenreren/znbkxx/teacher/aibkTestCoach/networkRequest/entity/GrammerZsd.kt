package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * @ClassName GrammerZsd.class
 */
data class GrammerZsd(
    val ClassExcellentScore: Float,
    val ClassMasteredLevel: String,
    val ClassScore: Float,
    val ClassStandardScore: Float,
    val ClassStudyTimes: Int,
    val KlgUniqueID: String,
    val TestRate: Float,
    val ScoreRate: Float,

    val ZsdString: String
)
