package com.zenreren.znbkxx.teacher.model.data

/**
 * describe：
 * DayTime	String	日期（MM-dd）
Master	Float	得分率（0-100）
 */
data class GrammarChange(
    val DayTime: String,
    val Master: Double
) {
}
