package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//主题信息
data class TypeThemeInforItem(
    var IsChecked:Boolean,
    val ChineseName: String,
    val EnglishName: String,
    val UniqueCode: String,
)
