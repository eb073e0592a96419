package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 词汇统计信息
 */
data class ClassVocabularyMasterDistribInfor(
    val ClassVocabTable: List<ClassVocabTable>,
    val DisterNum: Int,
    val DistreVocab: String
)
