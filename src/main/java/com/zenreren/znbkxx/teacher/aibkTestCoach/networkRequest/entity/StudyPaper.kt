/*
 * Holds a paper's name and score rate, read by Gson from their JSON keys.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * FinishTime has no SerializedName, so Gson matches it by its own property name unless a naming
 * policy is set.
 */
data class StudyPaper(
    val FinishTime: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("ScoreRate") val scoreRate: Double
)
