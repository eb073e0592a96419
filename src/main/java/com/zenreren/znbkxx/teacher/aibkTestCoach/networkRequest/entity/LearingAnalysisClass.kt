package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * StuList is part of equals and hashCode, so comparing walks every student.
 */
data class LearingAnalysisClass(
    val ClassCompleteNum: Int,
    val ClassExcellentRate: Double,
    val ClassPaperSubRate: Double,
    val ClassRank: Int,
    val ClassRate: Double,
    val ClassStandardRate: Double,
    val CourseClassID: String,
    val CourseClassName: String,
    val StuList: List<Stu>
)
