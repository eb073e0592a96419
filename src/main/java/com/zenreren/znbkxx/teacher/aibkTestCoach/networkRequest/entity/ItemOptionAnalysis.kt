/*
 * Gson fills one option's analysis from JSON; rate and stuCount stay strings, and showType is an
 * Int.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsRight is unannotated, so it matches the key IsRight exactly.
 */
data class ItemOptionAnalysis(
    val IsRight: Boolean,
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("ShowType") val showType: Int,
    @SerializedName("StuCount") val stuCount: String
)
