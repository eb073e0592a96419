package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 语法达成图对应学生个数
 */
data class GrammerMapStu(@SerializedName("SectionName") val sectionName: String, @SerializedName("StuCount") val stuCount: Int)
