/*
 * Gson model of one option that holds only its text and label.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Both values come from the Option and OptionIndex keys.
 */
data class ItemOptionReplace(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
)
