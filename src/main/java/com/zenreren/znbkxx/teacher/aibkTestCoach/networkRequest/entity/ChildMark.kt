package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 阅卷
 */
data class ChildMark(
    val isSelect:Boolean,
    val isShowMark:Boolean,//是否显示打分详情
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildDisplay: String,
    val ChildSectionName: String,
    val ChildAudio: ChildAudioMark,
    val ChildOptionList: List<ChildOptionMark>,
    val ItemList: List<ItemMark>,
    val SortIndexType: Int
)
