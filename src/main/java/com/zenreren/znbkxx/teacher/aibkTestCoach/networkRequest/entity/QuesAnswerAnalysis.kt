/*
 * Gson model of one answered question, holding child answers, a comment, duration, scan flag,
 * state and score rate.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * scoreRate is held as a String, not a number, and ScoreRateIndex has no annotation, so Gson
 * matches it by its property name.
 */
data class QuesAnswerAnalysis(
    @SerializedName("ChildAnswerList") val childAnswerList: List<ChildAnswerAnalysis>,
    @SerializedName("Comment") val comment: String,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("IsScanAnswer") val isScanAnswer: Boolean,
    @SerializedName("Index") val index: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("ScoreRate") val scoreRate: String,
    val ScoreRateIndex: String,
    @SerializedName("State") val state: Int
)
