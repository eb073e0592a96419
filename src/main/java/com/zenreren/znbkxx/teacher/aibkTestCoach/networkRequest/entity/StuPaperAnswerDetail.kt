package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TotalPaperCount is a separate field; nothing here ties it to PaperList.size.
 */
data class StuPaperAnswerDetail(
    val PaperList: List<StudyPaper>,
    val PaperTypeNameList: List<StuPaperTypeName>,
    val TotalPaperCount: Int
)
