package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Scores and their changes are Strings, not numbers, so they must be parsed before arithmetic;
 * both lists are mutable ArrayLists.
 */
data class RZInfo(
    @SerializedName("CognitiveScore") val cognitiveScore: String,
    val CognitiveScoreChange: String,
    @SerializedName("ComprehensiveScore") val comprehensiveScore: String,
    val ComprehensiveScoreChange: String,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("GrammarInfo") val grammarInfo: ArrayList<GrammarInfo>,
    @SerializedName("GrammarScore") val grammarScore: String,
    val GrammarScoreChange: String,
    @SerializedName("LanguageInfo") val languageInfo: ArrayList<LanguageInfo>,
    @SerializedName("LanguageScore") val languageScore: String,
    val LanguageScoreChange: String,
    @SerializedName("Vocabulary") val vocabulary: String,
    val VocabularyChange: String,
    val WeakestAbility: String
)
