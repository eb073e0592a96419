package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 阅卷
 */
data class ChildMark(
    val isSelect:Boolean,
    val isShowMark:Boolean,//是否显示打分详情
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioMark,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionMark>,
    @SerializedName("ItemList") val itemList: List<ItemMark>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
