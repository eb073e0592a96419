/*
 * Gson maps one child question for analysis: the same keys as Child plus ChildSectionName and
 * ChildDisplay, with audio, options and items decoded into their analysis types instead of
 * Child's.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The childAnalysis property is a plain String read from the "ChildAnalysis" key, not a nested
 * instance of this class.
 */
data class ChildAnalysis(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioAnalysis,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionAnalysis>,
    @SerializedName("ItemList") val itemList: List<ItemXAnalysis>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
