package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Fields are mutable; changing one alters equals and hashCode, breaking lookups while used as a
 * key.
 */
data class AnswerArea(
    //索引
    var  Index: Int,
    //解答区域
    var  AnswerArea: String) {
}
