package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same field names as ChildPre, yet instances of the two classes never compare equal.
 */
data class ChildReplace(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildDisplay: String,
    val ChildSectionName: String,
    val ChildAudio: ChildAudioReplace,
    val ChildOptionList: List<ChildOptionReplace>,
    val ItemList: List<ItemReplace>,
    val SortIndexType: Int
)
