package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares every Double measure exactly, plus KlgList in order.
 */
data class TopicLanguageKlgInfor(
    val CognitionAbility: Double,
    val CognitionEfficiency: Double,
    val KlgList: List<Klg>,
    val LangScoreRate: Double,
    val Mastery: Double,
    val RecommendationIndex: Double
)
