/*
 * Gson fills the same two fields, Score and SortIndex, as SortIndexPre.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SortIndexReview(
    @SerializedName("Score") val score: Double,
    @SerializedName("SortIndex") val sortIndex: String
)
