/*
 * Holds an option's text and index, both decoded by Gson as strings.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildOptionPersonal(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String
)
