/*
 * Gson reads a child question from JSON with the same keys as ChildPersonal plus ChildSectionName
 * and ChildDisplay, typing the nested audio, options and items as ChildAudioPre, ChildOptionPre
 * and ItemEva.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson throws while parsing if ChildOptionList or ItemList holds something other than a JSON array
 * or null.
 */
data class ChildPre(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioPre,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionPre>,
    @SerializedName("ItemList") val itemList: List<ItemEva>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
