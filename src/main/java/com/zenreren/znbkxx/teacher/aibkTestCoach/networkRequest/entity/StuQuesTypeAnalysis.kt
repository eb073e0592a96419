/*
 * Collects a student's question-type analysis: the max-rate and min-rate genre names, plus a
 * StuQTypeScoreRate row for each genre.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuQuesTypeAnalysis(
    @SerializedName("MaxRateGenreName") val maxRateGenreName: List<String>,
    @SerializedName("MinRateGenreName") val minRateGenreName: List<String>,
    @SerializedName("QTypeScoreRateList") val qTypeScoreRateList: List<StuQTypeScoreRate>
)
