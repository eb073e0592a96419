/*
 * Gson fills one student's ID, name, rank and photo path; the photo path field has no annotation,
 * so Gson reads it from a JSON key spelled exactly like the field.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class BadStudent(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    val StuPhtotoPath: String,
    @SerializedName("StuRank") val stuRank: Int
)
