/*
 * Represents one ranked student entry with name, photo string, study time and Zsd speed; time and
 * speed are Float, unlike the Double rates elsewhere.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuRank(
    @SerializedName("Rank") val rank: Int,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuPhoto") val stuPhoto: String,
    @SerializedName("StuStudyTime") val stuStudyTime: Float,
    @SerializedName("StuZsdSpeed") val stuZsdSpeed: Float
)
