/*
 * Gson maps one option of a review question from the JSON keys Option, OptionIndex and ShowType;
 * the index is kept as text.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildOptionReview(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("ShowType") val showType: Int
)
