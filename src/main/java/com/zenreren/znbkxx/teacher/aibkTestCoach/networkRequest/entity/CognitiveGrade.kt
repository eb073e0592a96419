package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 水平评级
 */
data class CognitiveGrade(
        val CognitiveGradeID: String,
        @SerializedName("CognitiveGradeName") val cognitiveGradeName: String,
        @SerializedName("Level") val level: Int,
        val StageName: String,
        val StageNo: String
)
