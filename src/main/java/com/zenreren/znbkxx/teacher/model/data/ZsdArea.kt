package com.zenreren.znbkxx.teacher.model.data

//知识点区间对象
data class ZsdArea(
    var Checked :Boolean,
    val FirstExplain: String,
    val ID: String,
    val Name: String,
    val Number: Int,
    val SccondExplain: String
)
