/*
 * Holds one option's decoded statistics; if a JSON key is absent, Gson leaves that field null,
 * false or 0 despite the non-null types.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildOptionPre(
    val IsRight: Boolean,
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("ShowType") val showType: Int,
    @SerializedName("StuCount") val stuCount: String
)
