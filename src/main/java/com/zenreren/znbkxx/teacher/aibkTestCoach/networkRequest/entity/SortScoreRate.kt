/*
 * Gson fills these from JSON; scoreRate is held as a String, unlike the Double score.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SortScoreRate(
    @SerializedName("Score") val score: Double,
    @SerializedName("ScoreRate") val scoreRate: String, //0.08389664398232736
    @SerializedName("SortIndex") val sortIndex: String
)
