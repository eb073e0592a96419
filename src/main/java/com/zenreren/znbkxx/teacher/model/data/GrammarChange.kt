package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * describe：
 * DayTime	String	日期（MM-dd）
Master	Float	得分率（0-100）
 */
data class GrammarChange(
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("Master") val master: Double
) {
}
