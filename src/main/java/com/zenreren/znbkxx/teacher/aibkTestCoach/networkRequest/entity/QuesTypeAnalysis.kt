/*
 * Gson-mapped result holding two string lists, keyed MaxRateGenreName and MinRateGenreName, plus a
 * QTypeScoreRateList array.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class QuesTypeAnalysis(
    @SerializedName("MaxRateGenreName") val maxRateGenreName: List<String>,
    @SerializedName("MinRateGenreName") val minRateGenreName: List<String>,
    @SerializedName("QTypeScoreRateList") val qTypeScoreRateList: List<QTypeScoreRate>
)
