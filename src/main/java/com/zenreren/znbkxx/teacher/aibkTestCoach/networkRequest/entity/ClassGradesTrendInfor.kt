package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Day, week and month lists are non-null, may be empty, and all count toward equality.
 */
data class ClassGradesTrendInfor(
    val DayList: List<Day>,
    val MonthList: List<Month>,
    val WeekList: List<Week>
)
