package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 学生信息
 */
data class GoodStudent(@SerializedName("StuID") val stuID: String, @SerializedName("StuName") val stuName: String, val StuPhtotoPath: String,@SerializedName("StuRank") val stuRank: Int )
