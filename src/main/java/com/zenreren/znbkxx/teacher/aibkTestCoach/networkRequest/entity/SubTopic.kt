package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * IsChecked is the only mutable field, and toggling it changes data-class equality.
 */
data class SubTopic(
    var IsChecked: Boolean,
    val IsWeak: Boolean,
    val MasteryLevel: Int,
    val RecommendationIndex: Number,
    val ScoreRate: Double,
    val SubTopicID: String,
    val SubTopicName: String,
    val TestLevel: Int
)
