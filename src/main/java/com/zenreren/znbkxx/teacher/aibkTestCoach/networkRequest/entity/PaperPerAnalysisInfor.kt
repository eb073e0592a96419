/*
 * Holds one student's parsed result on a paper, broken down by question type in typeList.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields such as ObjectiveScore bind only to a JSON key spelled exactly like the
 * property; stuId alone is var, so it can be filled in after parsing.
 */
data class PaperPerAnalysisInfor(
    @SerializedName("AverageScore") val averageScore: String,
    @SerializedName("FullScore") val fullScore: String,
    @SerializedName("PaperScoreRate") val paperScoreRate: String,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("HighestScore") val highestScore: String,
    val ObjectiveFullScore: Double,
    val ObjectiveScore: Double,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("Score") val score: String,
    @SerializedName("State") val state: Int,
    var stuId: String,
    val SubjectiveFullScore: Double,
    val SubjectiveScore: Double,
    @SerializedName("TypeList") val typeList: List<TypeAnalysis>

)
