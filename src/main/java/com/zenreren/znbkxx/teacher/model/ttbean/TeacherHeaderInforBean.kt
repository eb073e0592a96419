package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * FullScore and the Change figures are Strings; parse them before any arithmetic.
 */
data class TeacherHeaderInforBean(
    val ChangeIndex: String,
    val ChangePaperCount: String,
    val ChangeScore: String,
    val ClassAvgIndex: String,
    val ClassAvgScore: String,
    val ClassTotalPaperCount: String,
    val CourseClassName: String,
    val FullScore: String
)
