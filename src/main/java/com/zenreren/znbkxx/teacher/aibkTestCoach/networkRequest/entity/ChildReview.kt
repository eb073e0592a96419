/*
 * Gson target for one child entry of a question review, with each property bound to its
 * capitalized JSON key by @SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The nested audio, option and item objects are parsed into their own entity types, so their JSON
 * keys must match those classes too.
 */
data class ChildReview(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioReview,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionReview>,
    @SerializedName("ItemList") val itemList: List<ItemReview>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
