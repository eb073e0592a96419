/*
 * Pairs a list of per-paper PaperScoreRate rows with overall average score and submit rates, which
 * come from the same JSON.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperScoreRateInfo(@SerializedName("AverageScoreRate") val averageScoreRate: Float,
                              @SerializedName("AverageSubmitRate") val averageSubmitRate: Float,
                              @SerializedName("PaperScoreRateList") val paperScoreRateList: List<PaperScoreRate>)
