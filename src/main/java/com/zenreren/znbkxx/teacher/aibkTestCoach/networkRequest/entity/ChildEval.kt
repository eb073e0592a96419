package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/*评阅详情的ChildEval*/
data class ChildEval(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildSectionName: String,
    val ChildDisplay: String,
    val ChildAudio: ChildAudioEval,
    val ChildOptionList: List<ChildOptionEval>,
    val ItemList: List<ItemEva>,
    val SortIndexType: Int
)
