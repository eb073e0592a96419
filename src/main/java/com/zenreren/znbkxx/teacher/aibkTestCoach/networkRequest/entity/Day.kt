/*
 * Holds one time point's answered-paper count, an index, a predicted score and a time label,
 * mapped from JSON by Gson.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Day(
        @SerializedName("AnsweredPaperNum") val answeredPaperNum: Int,
        @SerializedName("CurrentIndex") val currentIndex: Float,
        @SerializedName("PredictedScore") val predictedScore: Float,
        @SerializedName("TimeInfo") val timeInfo: String
)
