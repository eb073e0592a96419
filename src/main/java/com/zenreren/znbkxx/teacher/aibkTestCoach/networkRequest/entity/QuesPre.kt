/*
 * Gson maps a JSON object with Index, QuesID and a SortIndexList array into this read-only record.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class QuesPre(
    @SerializedName("Index") val index: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("SortIndexList") val sortIndexList: List<SortIndexPre>
)
