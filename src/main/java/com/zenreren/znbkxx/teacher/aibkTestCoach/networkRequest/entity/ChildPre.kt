package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Fields are non-null, so absent section names or display text must arrive as strings.
 */
data class ChildPre(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildSectionName: String,
    val ChildDisplay: String,
    val ChildAudio: ChildAudioPre,
    val ChildOptionList: List<ChildOptionPre>,
    val ItemList: List<ItemEva>,
    val SortIndexType: Int
)
