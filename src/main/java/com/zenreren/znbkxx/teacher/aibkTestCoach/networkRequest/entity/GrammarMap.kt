package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 语法专题列表
 */
data class GrammarMap(@SerializedName("MasterName") val masterName: String, @SerializedName("MasterStuNum") val masterStuNum: Int, @SerializedName("SubsetName") val subsetName: String)
