package com.zenreren.znbkxx.teacher.model.data

/**
 * No init check links each Int count to its list's size, so the two can disagree.
 */
data class UnstudyVocabInfo(
    val FirstVocab: Int,
    val FirstVocabList: List<Vocab>,
    val SecondVocab: Int,
    val SecondVocabList: List<Vocab>,
    val ThirdVocab: Int,
    val ThirdVocabList: List<Vocab>
)
