/*
 * Pairs a list of Time entries with a total word count.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class VocabTrailInfo(
    @SerializedName("TimeList") val timeList: List<Time>,
    @SerializedName("TotalWord") val totalWord: Int
)
