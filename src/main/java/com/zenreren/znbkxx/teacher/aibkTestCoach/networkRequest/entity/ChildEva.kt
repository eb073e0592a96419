/*
 * Gson reads one child question from JSON into this class: its text fields, an answer type, a sort
 * index type and one audio entry.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property takes the capitalized JSON key named in its SerializedName. ChildAudio nests a
 * ChildAudioEva object, and the two JSON arrays become lists of ChildOptionEva and ItemEva.
 */
data class ChildEva(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioEva,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionEva>,
    @SerializedName("ItemList") val itemList: List<ItemEva>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
