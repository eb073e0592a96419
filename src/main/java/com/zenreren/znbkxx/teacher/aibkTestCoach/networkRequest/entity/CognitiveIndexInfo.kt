package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 水平指数
 */
data class CognitiveIndexInfo(
        val ChangeIndex: Int,
        val ClassAvgIndex: String,
        val CognitiveGradeName: String,
        val CognitiveLevel: Int,
        val FullIndex: String,
        val AreaAvgIndexScore: Int,
        val AreaMaxIndexScore: Int,
        val GradeAvgIndexScore: Int,
        val GradeMaxIndexScore: Int
)
