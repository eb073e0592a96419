/*
 * Gson reads one JSON object into this class: five keys hold arrays that become lists, and the two
 * OverView keys each hold one summary object.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property name differs from its JSON key only in the case of its first letter.
 */
data class ClassStudyTimeSpeedInfor(
    @SerializedName("StuRankList") val stuRankList: List<StuRank>,
    @SerializedName("StuStudyTimeSectionList") val stuStudyTimeSectionList: List<StuStudyTimeSection>,
    @SerializedName("StudyTime") val studyTime: List<StudyTimeX>,
    @SerializedName("StudyTimeOverView") val studyTimeOverView: StudyTimeOverView,
    @SerializedName("StuZsdSectionList") val stuZsdSectionList: List<StuZsdSection>,
    @SerializedName("ZsdSpeed") val zsdSpeed: List<ZsdSpeed>,
    @SerializedName("ZsdSpeedOverView") val zsdSpeedOverView: ZsdSpeedOverView
)
