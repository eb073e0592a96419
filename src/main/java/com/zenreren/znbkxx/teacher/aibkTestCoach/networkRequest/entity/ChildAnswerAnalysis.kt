/*
 * Gson fills each property from the JSON key named in its @SerializedName, so one sub-question's
 * answer analysis becomes a single read-only value, and the nested ItemList array becomes
 * ItemAnalysis objects.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * EvalScore is kept as text, while ScoreRate and TotalScore are parsed as Double.
 */
data class ChildAnswerAnalysis(
    @SerializedName("AudioPath") val audioPath: String,
    @SerializedName("ChildIndex") val childIndex: Int,
    @SerializedName("EvalScore") val evalScore: String,
    @SerializedName("ImagePath") val imagePath: String,
    @SerializedName("ItemList") val itemList: List<ItemAnalysis>,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("SortIndexType") val sortIndexType: Int,
    @SerializedName("State") val state: Int,
    @SerializedName("StuAnswer") val stuAnswer: String,
    @SerializedName("TotalScore") val totalScore: Double,
    @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
)
