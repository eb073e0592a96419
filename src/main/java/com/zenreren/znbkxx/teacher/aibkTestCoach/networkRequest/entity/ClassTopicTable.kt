package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * No range is enforced on either rate, and equality compares all four fields.
 */
data class ClassTopicTable(
    val CurMasterRate: Double,
    val MasterRateChange: Double,
    val StuID: String,
    val StuName: String
)
