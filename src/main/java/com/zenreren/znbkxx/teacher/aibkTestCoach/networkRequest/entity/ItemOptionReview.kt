/*
 * Gson maps one answer option for review onto this pair, with both the option text and its index
 * kept as strings.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ItemOptionReview(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String
)
