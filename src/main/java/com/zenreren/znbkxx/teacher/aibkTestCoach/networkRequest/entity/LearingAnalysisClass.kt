/*
 * Gson model of one course class's analysis: its identity, rank, completion count, several rates
 * and a per-student list.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class LearingAnalysisClass(
    @SerializedName("ClassCompleteNum") val classCompleteNum: Int,
    @SerializedName("ClassExcellentRate") val classExcellentRate: Double,
    @SerializedName("ClassPaperSubRate") val classPaperSubRate: Double,
    @SerializedName("ClassRank") val classRank: Int,
    @SerializedName("ClassRate") val classRate: Double,
    @SerializedName("ClassStandardRate") val classStandardRate: Double,
    @SerializedName("CourseClassID") val courseClassID: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("StuList") val stuList: List<Stu>
)
