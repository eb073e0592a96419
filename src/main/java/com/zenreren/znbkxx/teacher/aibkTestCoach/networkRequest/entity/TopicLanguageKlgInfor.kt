/*
 * Gson fills this record with a topic's Klg list and its Double-valued cognition, score-rate,
 * mastery and recommendation figures.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TopicLanguageKlgInfor(
    val CognitionAbility: Double,
    val CognitionEfficiency: Double,
    @SerializedName("KlgList") val klgList: List<Klg>,
    val LangScoreRate: Double,
    val Mastery: Double,
    @SerializedName("RecommendationIndex") val recommendationIndex: Double
)
