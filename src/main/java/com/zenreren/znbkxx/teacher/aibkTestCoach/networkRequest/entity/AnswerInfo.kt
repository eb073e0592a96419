package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/** 作答情况  */
data class AnswerInfo(
    /** 作答索引  */

    var Index: Int,
    /** 答案  */
    var Answer: String
)
