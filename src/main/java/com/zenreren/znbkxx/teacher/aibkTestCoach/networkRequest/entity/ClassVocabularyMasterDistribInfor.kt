package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 词汇统计信息
 */
data class ClassVocabularyMasterDistribInfor(
    @SerializedName("ClassVocabTable") val classVocabTable: List<ClassVocabTable>,
    val DisterNum: Int,
    @SerializedName("DistreVocab") val distreVocab: String
)
