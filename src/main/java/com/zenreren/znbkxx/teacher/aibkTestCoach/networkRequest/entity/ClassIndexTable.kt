/*
 * Maps one student's score row from JSON through Gson's key annotations.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Scores and their changes parse as doubles, so fractional values are kept.
 */
data class ClassIndexTable(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScore") val stuScore: Double,
    @SerializedName("StuScoreChange") val stuScoreChange: Double
)
