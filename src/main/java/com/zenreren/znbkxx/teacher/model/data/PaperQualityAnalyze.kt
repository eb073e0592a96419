/*
 * Holds six quality measures for one paper, which Gson maps from PascalCase JSON keys. Each
 * measure stays a String, so any numeric use must parse it first.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperQualityAnalyze(@SerializedName("PaperDifficulty") val paperDifficulty: String,
                        @SerializedName("PaperDistinguish") val paperDistinguish: String,
                        @SerializedName("PaperEffective") val paperEffective: String,
                        @SerializedName("PaperExposureRate") val paperExposureRate: String,
                        @SerializedName("PaperKnowledgeRate") val paperKnowledgeRate: String,
                        @SerializedName("PaperMatchRate") val paperMatchRate: String)
