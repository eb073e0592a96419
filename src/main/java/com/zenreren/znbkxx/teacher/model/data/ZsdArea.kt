package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

//知识点区间对象
data class ZsdArea(
    @SerializedName("Checked") var checked :Boolean,
    @SerializedName("FirstExplain") val firstExplain: String,
    @SerializedName("ID") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Number") val number: Int,
    @SerializedName("SccondExplain") val sccondExplain: String
)
