package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every field is read-only, and equality compares all of them, including the nested grade and
 * score objects.
 */
data class PaperAnalysisDiagnosisInfor(
    val TotalGraspWord: Int,
    val TotalGrammarZsd: Int,
    val CurrentGrammarZsd: Int,
    val CurrentGraspWord: Int,
    val CurrentIndex: Double,
    val LastGrammarZsd: Int,
    val LastGraspWord: Int,
    val LastPaperIndex: Double,
    val PassRate: Double,
    val StuID: String,
    val StuName: String,
    val cognitiveGrade: CognitiveGrade,
    val estimateScoreModel: EstimateScoreModel
)
