package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//主题信息
data class TypeThemeInforItem(
    @SerializedName("IsChecked") var isChecked:Boolean,
    @SerializedName("ChineseName") val chineseName: String,
    val EnglishName: String,
    @SerializedName("UniqueCode") val uniqueCode: String,
)
