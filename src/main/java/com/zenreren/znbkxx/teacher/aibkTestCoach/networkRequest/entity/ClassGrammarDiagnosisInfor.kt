package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every property is non-null; equals() and hashCode() cover all six.
 */
data class ClassGrammarDiagnosisInfor(
    val Conclusion: Int,
    val GrammarMap: List<GrammarMap>,
    val GrammarMix: Double,
    val GrammarMedium: Double,
    val GrammarMin: Double,
    val OpenTopicSum: Int
)
