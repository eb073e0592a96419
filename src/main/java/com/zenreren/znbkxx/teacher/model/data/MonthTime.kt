package com.zenreren.znbkxx.teacher.model.data

/**
 * 根据月份获取周
 */
data class MonthTime(
    val MonthName: String,
    val MonthValue: Int,
    val WeekTimeList: List<WeekTime>
)
