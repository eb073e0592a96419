package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Data-class equality compares all nine properties, not only KlgUniqueID.
 */
data class ClassSearchVocabListInforItem(
    val KlgUniqueID: String,
    val ClassExcellentScore: Float,
    val ClassMasteredLevel: String,
    val ClassScore: Float,
    val ClassStandardScore: Float,
    val ClassStudyTimes: Int,
    val TestRate: Float,
    val ZsdString: String,
    val ScoreRate: Float
)
