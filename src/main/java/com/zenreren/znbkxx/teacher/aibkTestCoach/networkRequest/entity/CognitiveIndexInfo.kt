package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 水平指数
 */
data class CognitiveIndexInfo(
        @SerializedName("ChangeIndex") val changeIndex: Int,
        @SerializedName("ClassAvgIndex") val classAvgIndex: String,
        @SerializedName("CognitiveGradeName") val cognitiveGradeName: String,
        val CognitiveLevel: Int,
        @SerializedName("FullIndex") val fullIndex: String,
        @SerializedName("AreaAvgIndexScore") val areaAvgIndexScore: Int,
        @SerializedName("AreaMaxIndexScore") val areaMaxIndexScore: Int,
        @SerializedName("GradeAvgIndexScore") val gradeAvgIndexScore: Int,
        @SerializedName("GradeMaxIndexScore") val gradeMaxIndexScore: Int
)
