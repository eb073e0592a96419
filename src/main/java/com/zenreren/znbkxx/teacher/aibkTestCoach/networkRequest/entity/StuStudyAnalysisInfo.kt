package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Each property has the same name as its type; the constructor types still resolve to the classes.
 */
data class StuStudyAnalysisInfo(
    val StuLearnAnalysis: StuLearnAnalysis,
    val StuPaperAnswerDetail: StuPaperAnswerDetail,
    val StuQuesTypeAnalysis: StuQuesTypeAnalysis
)
