/*
 * Vocabulary section of a cognitive report, with the score rate, the total word count and the
 * students it covers.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

/**
 * MasteredCount is decoded as a String, unlike the Int counts beside it.
 */
data class CognitiveVocabularyBean(

    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("MasteredCount") val masteredCount: String,
    @SerializedName("StuList") val stuList: List<Stu>,
    @SerializedName("VocabularyScoreRate") val vocabularyScoreRate: Float,
    @SerializedName("VocabularyTotalCount") val vocabularyTotalCount: Int
)
