package com.zenreren.znbkxx.teacher.model.data

/**
 * Not Parcelable, unlike PlatesDetailInfo, so it cannot be written to a Parcel.
 */
data class PlatesInfo(
    val MonthAdd: Int,
    val MonthTimeList: List<MonthTime>,
    val OutSchoolRate: Int
)
