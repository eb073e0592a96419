/*
 * Gson model of six paper quality measures, each read from a capitalised JSON key and kept as a
 * String exactly as received.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class QualityAnalyze(
    @SerializedName("PaperDifficulty") val paperDifficulty: String,
    @SerializedName("PaperDistinguish") val paperDistinguish: String,
    @SerializedName("PaperEffective") val paperEffective: String,
    @SerializedName("PaperExposureRate") val paperExposureRate: String,
    @SerializedName("PaperKnowledgeRate") val paperKnowledgeRate: String,
    @SerializedName("PaperMatchRate") val paperMatchRate: String
)
