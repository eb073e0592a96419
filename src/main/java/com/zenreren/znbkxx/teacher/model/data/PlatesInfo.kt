/*
 * Gson model pairing a monthly count, per-month MonthTime entries and an out-of-school rate.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PlatesInfo(
    @SerializedName("MonthAdd") val monthAdd: Int,
    @SerializedName("MonthTimeList") val monthTimeList: List<MonthTime>,
    val OutSchoolRate: Int
)
