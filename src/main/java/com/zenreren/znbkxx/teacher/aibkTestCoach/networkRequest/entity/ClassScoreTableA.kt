/*
 * Same four JSON keys and types as the ClassScoreTable row, so one payload can fill either class.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassScoreTableA(
    @SerializedName("ScoreChange") val scoreChange: Double,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScore") val stuScore: Double
)
