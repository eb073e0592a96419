package com.zenreren.znbkxx.teacher.model.data

/**
 * All fields are read-only and non-null; data-class equality compares every field, including
 * VocabList.
 */
data class StuVocabInfo(
    val FirstMix: Double,
    val SecondMix: Double,
    val ThirdMix: Double,
    val Total: Int,
    val VocabList: List<Vocab>
)
