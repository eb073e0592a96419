/*
 * Gson-mapped pair that binds the string DistreIndex to the integer DistreNum.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ScoreIndexMap(
    @SerializedName("DistreIndex") val distreIndex: String,
    @SerializedName("DistreNum") val distreNum: Int
)
