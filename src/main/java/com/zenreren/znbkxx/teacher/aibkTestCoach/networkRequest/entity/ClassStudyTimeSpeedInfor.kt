package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Lists and overviews are non-null; nothing checks that the lists match in length.
 */
data class ClassStudyTimeSpeedInfor(
    val StuRankList: List<StuRank>,
    val StuStudyTimeSectionList: List<StuStudyTimeSection>,
    val StudyTime: List<StudyTimeX>,
    val StudyTimeOverView: StudyTimeOverView,
    val StuZsdSectionList: List<StuZsdSection>,
    val ZsdSpeed: List<ZsdSpeed>,
    val ZsdSpeedOverView: ZsdSpeedOverView
)
