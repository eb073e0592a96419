package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every field is non-null with no default, so each must be supplied.
 */
data class FirstVocab (
    val KlgUniqueID:String,
    val ClassExcellentScore: Float,
    val ClassMasteredLevel: String,
    val ClassScore: Float,
    val ClassStandardScore: Float,
    val ClassStudyTimes: Int,
    val ScoreRate: Float,
    val TestRate: Float,
    val ZsdString: String,
    )
