package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 根据月份获取周
 */
data class MonthTime(
    @SerializedName("MonthName") val monthName: String,
    @SerializedName("MonthValue") val monthValue: Int,
    @SerializedName("WeekTimeList") val weekTimeList: List<WeekTime>
)
