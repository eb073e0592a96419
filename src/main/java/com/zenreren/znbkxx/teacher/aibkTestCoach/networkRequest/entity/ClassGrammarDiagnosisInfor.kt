/*
 * Grammar diagnosis data for a class, parsed by Gson into a conclusion code, per-grammar entries
 * and three Double statistics.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassGrammarDiagnosisInfor(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("GrammarMap") val grammarMap: List<GrammarMap>,
    @SerializedName("GrammarMix") val grammarMix: Double,
    @SerializedName("GrammarMedium") val grammarMedium: Double,
    @SerializedName("GrammarMin") val grammarMin: Double,
    val OpenTopicSum: Int
)
