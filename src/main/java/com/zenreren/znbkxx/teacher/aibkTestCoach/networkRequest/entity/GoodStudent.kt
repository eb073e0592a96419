package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 学生信息
 */
data class GoodStudent(val StuID: String, val StuName: String, val StuPhtotoPath: String,val StuRank: Int )
