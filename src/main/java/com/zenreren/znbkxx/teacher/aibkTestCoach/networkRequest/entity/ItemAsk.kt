package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer //学生答案
 * Ask  //正确答案
 */
data  class ItemAsk(
    @SerializedName("Answer") val answer: String,
    val Ask: String,
)
