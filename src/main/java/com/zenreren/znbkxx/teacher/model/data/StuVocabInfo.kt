/*
 * Gson fills this from JSON, matching each capitalized key to its annotated property.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks Total against the size of VocabList.
 */
data class StuVocabInfo(
    @SerializedName("FirstMix") val firstMix: Double,
    @SerializedName("SecondMix") val secondMix: Double,
    @SerializedName("ThirdMix") val thirdMix: Double,
    @SerializedName("Total") val total: Int,
    @SerializedName("VocabList") val vocabList: List<Vocab>
)
