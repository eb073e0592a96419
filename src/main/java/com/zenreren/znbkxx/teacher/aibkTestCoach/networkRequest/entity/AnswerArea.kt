/*
 * Mutable Gson model pairing an index with answer-area text.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class AnswerArea(
    //索引
    @SerializedName("Index") var  index: Int,
    //解答区域
    @SerializedName("AnswerArea") var  answerArea: String) {
}
