/*
 * Gson builds one child question from JSON, with its audio as ChildAudioPersonal, options as
 * ChildOptionPersonal and items as ItemX, matching the capitalized keys in @SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields without running Kotlin null checks, so a key missing from the JSON leaves its
 * non-null property holding null.
 */
data class ChildPersonal(
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudioPersonal,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOptionPersonal>,
    @SerializedName("ItemList") val itemList: List<ItemX>,
    @SerializedName("SortIndexType") val sortIndexType: Int
)
