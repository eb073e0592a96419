/*
 * Gson-decoded diagnosis for one student, pairing current and last-paper figures with nested
 * CognitiveGrade and EstimateScoreModel objects.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, including cognitiveGrade and estimateScoreModel, bind to JSON
 * keys spelled exactly like the property.
 */
data class PaperAnalysisDiagnosisInfor(
    @SerializedName("TotalGraspWord") val totalGraspWord: Int,
    val TotalGrammarZsd: Int,
    val CurrentGrammarZsd: Int,
    val CurrentGraspWord: Int,
    @SerializedName("CurrentIndex") val currentIndex: Double,
    val LastGrammarZsd: Int,
    val LastGraspWord: Int,
    val LastPaperIndex: Double,
    @SerializedName("PassRate") val passRate: Double,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    val cognitiveGrade: CognitiveGrade,
    val estimateScoreModel: EstimateScoreModel
)
