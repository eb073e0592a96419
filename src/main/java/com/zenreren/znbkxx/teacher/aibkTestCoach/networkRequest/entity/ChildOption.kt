/*
 * Gson maps a JSON object's Option and OptionIndex keys onto these two string fields.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildOption(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String
)
