/*
 * Gson fills one row from JSON: three strings for index, grade name and score, an Int count and
 * two Float ratios.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class IndexTable(
    @SerializedName("DistreIndex") val distreIndex: String,
    @SerializedName("DistreIndexGradeName") val distreIndexGradeName: String,
    @SerializedName("DistreScore") val distreScore: String,
    @SerializedName("LevelCount") val levelCount: Int,
    @SerializedName("LevelRation") val levelRation: Float,
    @SerializedName("TrastRation") val trastRation: Float
)
