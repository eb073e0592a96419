/*
 * Describes one student's answer to a sub-question, adding student, question, comment and
 * item-answer fields to the score fields; every property is var, so values can be changed in place
 * after Gson reads them or before it writes the keys named in @SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The three score fields are BigDecimal, so Gson reads or writes them as exact decimals; a
 * non-numeric value under those keys makes parsing fail.
 */
data class ChildAnswerMark(
    @SerializedName("Comment") var comment: String,
    @SerializedName("StuId") var stuId:String,
    @SerializedName("StuName") var stuName:String,
    @SerializedName("QuesID") var quesID:String,
    @SerializedName("AudioPath") var audioPath: String,
    @SerializedName("ChildIndex") var childIndex: Int,
    @SerializedName("EvalScore") var evalScore: BigDecimal,
    @SerializedName("ImagePath") var imagePath: String,
    @SerializedName("ItemList") var itemList: List<ItemXMark>,
    @SerializedName("ScoreRate") var scoreRate: BigDecimal,
    @SerializedName("SortIndexType") var sortIndexType: Int,
    @SerializedName("State") var state: Int,
    @SerializedName("StuAnswer") var stuAnswer: String,
    @SerializedName("TotalScore") var totalScore: BigDecimal,
    @SerializedName("WrittingAnswerType") var writtingAnswerType: Int,
    @SerializedName("ItemAnswer") var itemAnswer: String
)
