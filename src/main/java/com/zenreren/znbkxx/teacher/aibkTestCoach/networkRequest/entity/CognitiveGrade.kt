package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 水平评级
 */
data class CognitiveGrade(
        val CognitiveGradeID: String,
        val CognitiveGradeName: String,
        val Level: Int,
        val StageName: String,
        val StageNo: String
)
