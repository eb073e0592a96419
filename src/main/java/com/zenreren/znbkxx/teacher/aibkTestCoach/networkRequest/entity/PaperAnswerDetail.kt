package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TotalPaperCount is stored on its own; nothing here ties it to PaperList's size.
 */
data class PaperAnswerDetail(
    val CourseClassName: String,
    val PaperList: List<Paper>,
    val PaperTypeNameList: List<PaperTypeName>,
    val TotalPaperCount: Int
)
