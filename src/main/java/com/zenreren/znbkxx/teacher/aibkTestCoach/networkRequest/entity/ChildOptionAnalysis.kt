package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/*评阅详情*/
data class ChildOptionAnalysis(
    val IsRight: Boolean,
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String,
    @SerializedName("Rate") val rate: String,
    @SerializedName("ShowType") val showType: Int,
    @SerializedName("StuCount") val stuCount: String
)
