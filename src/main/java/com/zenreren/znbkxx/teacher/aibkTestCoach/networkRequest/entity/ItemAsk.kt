package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Answer //学生答案
 * Ask  //正确答案
 */
data  class ItemAsk(
    val Answer: String,
    val Ask: String,
)
