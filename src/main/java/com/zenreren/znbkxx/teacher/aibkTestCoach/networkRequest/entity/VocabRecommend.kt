package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares every Float exactly, so tiny score differences make instances unequal.
 */
data class VocabRecommend(
    val KlgUniqueID: String,
    val ClassExcellentScore: Float,
    val ClassMasteredLevel: String,
    val ClassScore: Float,
    val ClassStandardScore: Float,
    val ClassStudyTimes: Int,
    val ScoreRate: Float,
    val TestRate: Float,
    val ZsdString: String
)
