package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same shape as StuStudyTimeSection; equality never holds across the two types.
 */
data class StuZsdSection(
    val SectionCount: Int,
    val SectionName: String
)
