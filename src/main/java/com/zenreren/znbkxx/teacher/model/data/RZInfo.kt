/*
 * Gson fills this from one JSON object of scores. Each score and its change arrive as strings,
 * Conclusion arrives as an int, and GrammarInfo and LanguageInfo arrive as lists of nested
 * records. WeakestAbility has no SerializedName, so its JSON key must match the field name
 * exactly. Nothing here parses or checks the values.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The lists are declared as java.util.ArrayList, so Gson builds ArrayList instances for them.
 */
data class RZInfo(
    @SerializedName("CognitiveScore") val cognitiveScore: String,
    @SerializedName("CognitiveScoreChange") val cognitiveScoreChange: String,
    @SerializedName("ComprehensiveScore") val comprehensiveScore: String,
    @SerializedName("ComprehensiveScoreChange") val comprehensiveScoreChange: String,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("GrammarInfo") val grammarInfo: ArrayList<GrammarInfo>,
    @SerializedName("GrammarScore") val grammarScore: String,
    @SerializedName("GrammarScoreChange") val grammarScoreChange: String,
    @SerializedName("LanguageInfo") val languageInfo: ArrayList<LanguageInfo>,
    @SerializedName("LanguageScore") val languageScore: String,
    @SerializedName("LanguageScoreChange") val languageScoreChange: String,
    @SerializedName("Vocabulary") val vocabulary: String,
    @SerializedName("VocabularyChange") val vocabularyChange: String,
    val WeakestAbility: String
)
