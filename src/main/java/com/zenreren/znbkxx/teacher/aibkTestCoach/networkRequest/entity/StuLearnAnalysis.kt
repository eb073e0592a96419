/*
 * Carries one student's learning summary, which Gson reads from PascalCase JSON keys mapped
 * through @SerializedName onto camelCase properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave the non-null stuName null at runtime.
 */
data class StuLearnAnalysis(
    @SerializedName("AvgScoreRate") val avgScoreRate: Double,
    @SerializedName("PaperNum") val paperNum: Int,
    @SerializedName("PaperScoreRateRank") val paperScoreRateRank: Int,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("PersonalExcellentRate") val personalExcellentRate: Double,
    @SerializedName("PersonalStandardRate") val personalStandardRate: Double,
    @SerializedName("PersonalPaperSubRate") val personalPaperSubRate: Double
)
