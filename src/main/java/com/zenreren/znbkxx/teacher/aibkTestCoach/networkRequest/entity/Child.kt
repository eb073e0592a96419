/*
 * Gson maps one child question: its ask, answer, analysis text, answer type and sort index type,
 * plus a nested audio object and lists of options and items, each decoded into its own type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Child(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudio,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOption>,
    @SerializedName("ItemList") val itemList: List<Item>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
