package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every property is non-null; ChildAudio uses the ChildAudioEva shape, and both lists may be
 * empty.
 */
data class ChildEva(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildSectionName: String,
    val ChildDisplay: String,
    val ChildAudio: ChildAudioEva,
    val ChildOptionList: List<ChildOptionEva>,
    val ItemList: List<ItemEva>,
    val SortIndexType: Int
)
