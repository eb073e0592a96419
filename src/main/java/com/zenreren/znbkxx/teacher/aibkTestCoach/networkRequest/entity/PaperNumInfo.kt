package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ClassTotalPaperCount is a String while every other count is an Int.
 */
data class PaperNumInfo(
    val ChangePaperCount: Int,
    val ClassTotalPaperCount: String,
    val TrastAreaAvgPaper: Int,
    val TrastAreaMaxPaper: Int,
    val TrastGradeAvgPaper: Int,
    val TrastGradeMaxPaper: Int
)
