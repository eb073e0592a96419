package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Each property shares its type's name; all three parts are required.
 */
data class StudyAnalysisInfo(
    val LearingAnalysisClass: LearingAnalysisClass,
    val PaperAnswerDetail: PaperAnswerDetail,
    val QuesTypeAnalysis: QuesTypeAnalysis
)
