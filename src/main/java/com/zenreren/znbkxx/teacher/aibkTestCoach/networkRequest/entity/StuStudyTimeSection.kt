package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as StuZsdSection, but the two types are not interchangeable.
 */
data class StuStudyTimeSection(
    val SectionCount: Int,
    val SectionName: String
)
