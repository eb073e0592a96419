package com.zenreren.znbkxx.teacher.model.data

import java.util.ArrayList

/**
 * Scores and their changes are Strings, not numbers, so they must be parsed before arithmetic;
 * both lists are mutable ArrayLists.
 */
data class RZInfo(
    val CognitiveScore: String,
    val CognitiveScoreChange: String,
    val ComprehensiveScore: String,
    val ComprehensiveScoreChange: String,
    val Conclusion: Int,
    val GrammarInfo: ArrayList<GrammarInfo>,
    val GrammarScore: String,
    val GrammarScoreChange: String,
    val LanguageInfo: ArrayList<LanguageInfo>,
    val LanguageScore: String,
    val LanguageScoreChange: String,
    val Vocabulary: String,
    val VocabularyChange: String,
    val WeakestAbility: String
)
