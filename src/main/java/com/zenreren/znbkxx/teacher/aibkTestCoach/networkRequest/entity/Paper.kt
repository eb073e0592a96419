/*
 * Gson-decoded record of one paper, as listed in PaperAnswerDetail's paperList.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName are matched by their exact capitalized names.
 */
data class Paper(
    val FinishTime: Int,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") var paperName: String,
    @SerializedName("ScoreRate") var scoreRate: Double,
    val TemplateID: String
)
