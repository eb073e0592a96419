/*
 * Top-level cognitive report for a course class, pairing class totals and index values with a list
 * of per-student detail entries.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

/**
 * GrammerFullIndex, PageStuCount, SchoolName and VocalFullIndex bind to JSON keys by their exact
 * property names.
 */
data class CognitiveReportBean(

    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("FullIndex") val fullIndex: Double,
    @SerializedName("FullScore") val fullScore: Int,
    val GrammerFullIndex: Double,
    val PageStuCount: Int,
    val SchoolName: String,
    @SerializedName("StuCount") val stuCount: Int,
    @SerializedName("StuReportDetailInfoList") val stuReportDetailInfoList: List<StuReportDetailInfo>,
    val VocalFullIndex: Double
)
