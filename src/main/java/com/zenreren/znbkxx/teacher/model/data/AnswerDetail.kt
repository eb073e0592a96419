/*
 * Holds one student's answer list, evaluation value and score rate, which Gson fills by matching
 * each JSON key named in SerializedName.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class AnswerDetail(
    @SerializedName("AnswerList") val answerList: List<ChildClassical>,
    /**
     * 测评值
     */
    @SerializedName("EvalScore") val evalScore: String,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String
)
