/*
 * Gives vocabulary the same three-tier shape, each tier an Int beside a list of Vocab.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key joins a First, Second or Third prefix to Vocab or VocabList.
 */
data class UnstudyVocabInfo(
    @SerializedName("FirstVocab") val firstVocab: Int,
    @SerializedName("FirstVocabList") val firstVocabList: List<Vocab>,
    @SerializedName("SecondVocab") val secondVocab: Int,
    @SerializedName("SecondVocabList") val secondVocabList: List<Vocab>,
    @SerializedName("ThirdVocab") val thirdVocab: Int,
    @SerializedName("ThirdVocabList") val thirdVocabList: List<Vocab>
)
