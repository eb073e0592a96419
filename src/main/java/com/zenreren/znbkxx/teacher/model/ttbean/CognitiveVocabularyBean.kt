package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * MasteredCount is held as a String, but VocabularyTotalCount is an Int.
 */
data class CognitiveVocabularyBean(

    val Conclusion: Int,
    val MasteredCount: String,
    val StuList: List<Stu>,
    val VocabularyScoreRate: Float,
    val VocabularyTotalCount: Int
)
