package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 试卷质量信息
 */
data class PaperQualityAnalyzeReview(
    @SerializedName("PaperDifficulty") val paperDifficulty: String,
    @SerializedName("PaperDistinguish") val paperDistinguish: String,
    @SerializedName("PaperEffective") val paperEffective: String,
    @SerializedName("PaperExposureRate") val paperExposureRate: String,
    @SerializedName("PaperKnowledgeRate") val paperKnowledgeRate: String,
    @SerializedName("PaperMatchRate") val paperMatchRate: String
)
