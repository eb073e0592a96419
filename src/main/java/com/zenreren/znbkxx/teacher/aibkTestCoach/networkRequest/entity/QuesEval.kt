/*
 * Holds one question's evaluation entry, which Gson fills from JSON objects whose capitalized keys
 * map to these properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * ScoreRate is kept as a String, so a caller has to parse it before comparing or computing with
 * it.
 */
data class QuesEval(@SerializedName("Index") val index: Int,
                    @SerializedName("QuesID") val quesID: String,
                    @SerializedName("ScoreRate") val scoreRate: String,
                    @SerializedName("IsComment") val isComment: Boolean,
                    @SerializedName("SortScoreRateList") val sortScoreRateList: List<SortScoreRate>)
