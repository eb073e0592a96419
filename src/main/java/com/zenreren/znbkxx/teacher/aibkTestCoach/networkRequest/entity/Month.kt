/*
 * Gson reads AnsweredPaperNum as an integer, CurrentIndex and PredictedScore as floats, and keeps
 * TimeInfo as unparsed text, so any date handling happens elsewhere.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Month(
    @SerializedName("AnsweredPaperNum") val answeredPaperNum: Int,
    @SerializedName("CurrentIndex") val currentIndex: Float,
    @SerializedName("PredictedScore") val predictedScore: Float,
    @SerializedName("TimeInfo") val timeInfo: String
)
