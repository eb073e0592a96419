package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/*评阅详情*/
data class ChildOptionAnalysis(
    val IsRight: Boolean,
    val Option: String,
    val OptionIndex: String,
    val Rate: String,
    val ShowType: Int,
    val StuCount: String
)
