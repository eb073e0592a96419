/*
 * Gson maps the Option and OptionIndex keys onto this option's two string properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ItemOption(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String
)
