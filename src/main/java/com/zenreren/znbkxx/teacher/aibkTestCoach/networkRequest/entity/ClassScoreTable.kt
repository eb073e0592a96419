/*
 * Gson reads one student's row: ID, name, score and score change, with both numbers parsed as
 * doubles.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassScoreTable(
    @SerializedName("ScoreChange") val scoreChange: Double,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScore") val stuScore: Double
)
