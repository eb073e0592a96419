/*
 * Gson model of one option with correctness, text, label, rate and student count, but no show
 * type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsRight is matched by its own property name.
 */
data class ItemOptionMark(

    val IsRight: Boolean,
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("StuCount") val stuCount: String,
)
