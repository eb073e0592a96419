/*
 * Holds one sub-topic decoded by Gson: annotated fields read the named JSON keys, unannotated
 * IsWeak is matched by its own field name, and only isChecked is mutable.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SubTopic(
    @SerializedName("IsChecked") var isChecked: Boolean,
    val IsWeak: Boolean,
    @SerializedName("MasteryLevel") val masteryLevel: Int,
    @SerializedName("RecommendationIndex") val recommendationIndex: Number,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("SubTopicID") val subTopicID: String,
    @SerializedName("SubTopicName") val subTopicName: String,
    @SerializedName("TestLevel") val testLevel: Int
)
