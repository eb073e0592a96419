package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * WeakGrammarList is a var; reassigning it changes hashCode() for instances already in hash sets
 * or maps.
 */
data class ClassGrammar(
    val ClassGramAvgMasterRate: Double,
    val Conclusion: Int,
    val Star: Int,
    var WeakGrammarList: List<String>,
    val WeakGrammarNumber: Int
)
