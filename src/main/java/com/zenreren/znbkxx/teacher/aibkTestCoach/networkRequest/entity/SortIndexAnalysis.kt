package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//班级试卷解析
data class SortIndexAnalysis(
    @SerializedName("Score") val score: Double, //4 4
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("SortIndex") val sortIndex: String,
    @SerializedName("State") val state: Int //2
)
