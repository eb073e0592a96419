package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/*评阅详情的ChildEval*/
data class ChildEval(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioEval,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionEval>,
    @SerializedName("ItemList") val itemList: List<ItemEva>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
