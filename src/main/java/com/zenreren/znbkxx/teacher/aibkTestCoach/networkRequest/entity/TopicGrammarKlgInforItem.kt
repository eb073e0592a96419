package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares TopicID and KlgList element by element, in order.
 */
data class TopicGrammarKlgInforItem(
    val KlgList: List<KlgGrammar>,
    val TopicID: String
)
