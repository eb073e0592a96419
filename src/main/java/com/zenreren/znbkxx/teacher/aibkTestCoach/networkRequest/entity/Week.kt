/*
 * Gson fills this from one JSON object: a paper count, two Float values and a TimeInfo string.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Week(
    @SerializedName("AnsweredPaperNum") val answeredPaperNum: Int,
    @SerializedName("CurrentIndex") val currentIndex: Float,
    @SerializedName("PredictedScore") val predictedScore: Float,
    @SerializedName("TimeInfo") val timeInfo: String
)
