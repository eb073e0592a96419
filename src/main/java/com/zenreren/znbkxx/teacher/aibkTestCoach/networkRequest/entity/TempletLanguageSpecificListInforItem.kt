/*
 * Holds one language entry filled from JSON by Gson; unannotated fields use their property name as
 * the key, and only isChecked can change after parsing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TempletLanguageSpecificListInforItem(
    @SerializedName("IsChecked") var isChecked: Boolean,
    val CognitionAbility: Float,
    val CognitionEfficiency: Int,
    @SerializedName("LangID") val langID: String,
    val LangName: String,
    val LangScoreRate: String,
    val Mastery: Double,
    @SerializedName("RecommendationIndex") val recommendationIndex: String
)
