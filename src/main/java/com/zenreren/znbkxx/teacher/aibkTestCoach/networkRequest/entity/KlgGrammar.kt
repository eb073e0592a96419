/*
 * Gson model of one grammar entry: its name, unique code, scores, rates, pass and weak flags, and
 * mastery label.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsPass, IsWeak and Mastery have no annotation, so they bind to JSON keys spelled exactly as
 * named.
 */
data class KlgGrammar(
    @SerializedName("CognitionScore") val cognitionScore: Double,
    val IsPass: Boolean,
    val IsWeak: Boolean,
    val Mastery: String,
    @SerializedName("Name") val name: String,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("TestRate") val testRate: Double,
    @SerializedName("UniqueCode") val uniqueCode: String
)
