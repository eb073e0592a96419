package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * IsChecked is a var and part of equals, so toggling it changes equality.
 */
data class TempletLanguageSpecificListInforItem(
    var IsChecked: Boolean,
    val CognitionAbility: Float,
    val CognitionEfficiency: Int,
    val LangID: String,
    val LangName: String,
    val LangScoreRate: String,
    val Mastery: Double,
    val RecommendationIndex: String
)
