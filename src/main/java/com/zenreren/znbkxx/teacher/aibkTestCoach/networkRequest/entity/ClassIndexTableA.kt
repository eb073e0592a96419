/*
 * Same JSON score row as ClassIndexTable, field for field, but declared as its own type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality compares all four fields.
 */
data class ClassIndexTableA(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScore") val stuScore: Double,
    @SerializedName("StuScoreChange") val stuScoreChange: Double
)
