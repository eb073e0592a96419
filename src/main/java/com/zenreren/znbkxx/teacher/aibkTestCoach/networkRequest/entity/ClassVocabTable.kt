package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Neither count is checked, so VocabNumChange may hold any Int, including negatives.
 */
data class ClassVocabTable(
    val StuID: String,
    val StuName: String,
    val VocabNum: Int,
    val VocabNumChange: Int
)
