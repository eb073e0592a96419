package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * description : 实体:班级词汇+语法诊断
 */
data class ClassVocabularyGrammarInfor(val Conclusion: Int,
    val CourseClassName: String,
    val FirstScoreRate: Double,
    val MasteredCount: Int,
    val SecondScoreRate: Double,
    val StuFocusInfoList: List<StuFocusInfo>,
    val ThirdScoreRate: Double,
    val VocabMapStuList: List<VocabMapStu>,
    val VocabularyScoreRate: Double,
    val VocabularyTotalCount: Int,
    val GrammarScoreRate: Double,
    val GrammarTopicRateList: List<GrammarTopicRate>,
    val GrammerMapStuList: List<GrammerMapStu>)
