/*
 * Gson fills one student's ID, name, score and up score from the capitalised JSON keys; StuID is a
 * String here, unlike the Int StuID in StuTimeSpeed.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuUpList(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScore") val stuScore: Double,
    @SerializedName("UpScore") val upScore: Double
)
