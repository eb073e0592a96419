/*
 * Groups a class's grade trend from JSON into three lists, one each of day, week and month
 * entries.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassGradesTrendInfor(
    @SerializedName("DayList") val dayList: List<Day>,
    @SerializedName("MonthList") val monthList: List<Month>,
    @SerializedName("WeekList") val weekList: List<Week>
)
