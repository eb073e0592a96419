/*
 * Gson fills one student's ID, name, photo path, complete count, paper rate and rank from the JSON
 * keys named in each annotation.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Stu(
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("StuCompleteNum") val stuCompleteNum: Int,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuPaperRate") val stuPaperRate: Double,
    @SerializedName("StuRank") val stuRank: Int
)
