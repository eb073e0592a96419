/*
 * Gson maps the JSON keys Score and SortIndex onto score and sortIndex.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SortIndexPre(
    @SerializedName("Score") val score: Double,
    @SerializedName("SortIndex") val sortIndex: String
)
