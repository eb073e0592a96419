/*
 * Gson model that pairs an item count with a list of scores.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Nothing here ties itemNum to the size of scoreList.
 */
data class QuesAA(
    @SerializedName("ItemNum") val itemNum: Int,
    @SerializedName("ScoreList") val scoreList: List<Double>
)
