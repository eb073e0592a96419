package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 班级知识点统计
 */
data class ClassZsdAreaInforItem(
    var isSelected: Boolean,
    @SerializedName("FirstExplain") val firstExplain: String,
    @SerializedName("ID") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Number") val number: Int,
    @SerializedName("SccondExplain") val sccondExplain: String
)
