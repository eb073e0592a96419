package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every field is non-null; data class equality compares nested lists element by element.
 */
data class ChildPersonal(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildAudio: ChildAudioPersonal,
    val ChildOptionList: List<ChildOptionPersonal>,
    val ItemList: List<ItemX>,
    val SortIndexType: Int
)
