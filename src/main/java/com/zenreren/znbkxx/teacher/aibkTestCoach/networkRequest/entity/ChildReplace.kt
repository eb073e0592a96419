/*
 * Gson maps a child question with the same keys as ChildPre, swapping in ChildAudioReplace,
 * ChildOptionReplace and ItemReplace for the nested audio, options and item lists.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * ChildDisplay comes before ChildSectionName here, unlike in ChildPre; this changes the
 * constructor and componentN order, not JSON parsing, which goes by key.
 */
data class ChildReplace(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioReplace,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionReplace>,
    @SerializedName("ItemList") val itemList: List<ItemReplace>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
