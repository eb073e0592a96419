/*
 * Gson maps one item's personal result from PascalCase JSON keys onto these fields. The scores
 * arrive as strings, while the index, rate and state are integers.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * ItemAskList has no annotation, so Gson matches it to the JSON key by its property name exactly
 * as written. Typing it as Any keeps whatever shape that key holds.
 */
data class ItemPersonal(
    @SerializedName("AudioPath") val audioPath: String,
    @SerializedName("EvalScore") val evalScore: String,
    @SerializedName("ImagePath") val imagePath: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: Any,
    @SerializedName("ItemIndex") val itemIndex: Int,
    @SerializedName("ScoreRate") val scoreRate: Int,
    @SerializedName("State") val state: Int,
    @SerializedName("StuAnswer") val stuAnswer: String,
    @SerializedName("TotalScore") val totalScore: String,
    @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
)
