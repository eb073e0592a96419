package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/** 作答情况  */
data class AnswerInfo(
    /** 作答索引  */

    @SerializedName("Index") var index: Int,
    /** 答案  */
    @SerializedName("Answer") var answer: String
)
