/*
 * Gson model of one option holding correctness, text, label, rate, show type and student count.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsRight has no SerializedName, so Gson matches it by its own name.
 */
data class ItemOptionEval(

    val IsRight: Boolean,
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("ShowType") val showType: Int,
    @SerializedName("StuCount") val stuCount: String,
)
