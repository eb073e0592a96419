/*
 * Holds an option's text, index and ShowType integer, decoded by Gson without any rate or count
 * fields.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildOptionReplace(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("ShowType") val showType: Int
)
