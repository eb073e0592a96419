package com.zenreren.znbkxx.teacher.model.data

/**
 * Every field is non-null, so a SystemInfo is never built with a value left out.
 */
data class SystemInfo(
    val ApiUrl: String,
    val ResourceHttpAddr: String,
    val KnowledgePointHttpAddr: String,
    val StuVersion: String,
    val TeaVersion: String,
    val OBSInfo: OBSInfo,
    val PaperLibraryApiUrl: String,
    val CoursewareOBS: CoursewareOBSInfo,
    val ProvinceID: String,
    val CountyID: String,
    val CityID: String
)
