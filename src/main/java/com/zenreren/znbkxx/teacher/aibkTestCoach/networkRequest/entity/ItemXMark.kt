package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 *  @desc: 主观题批改列表主体
 */
data class ItemXMark(
    @SerializedName("ItemAnswer") var itemAnswer: String,
    @SerializedName("Comment") var comment: String,
    @SerializedName("ChildIndex") var childIndex: Int,
    @SerializedName("StuId") var stuId: String,
    @SerializedName("StuName") var stuName: String,
    @SerializedName("QuesID") var quesID: String,
    @SerializedName("AudioPath") var audioPath: String,
    @SerializedName("EvalScore") var evalScore: BigDecimal,
    @SerializedName("ImagePath") var imagePath: String,
    var ItemAskList: MutableList<ItemXMarkAsk>?,
    @SerializedName("ItemIndex") var itemIndex: Int,
    @SerializedName("ScoreRate") var scoreRate: BigDecimal,
    @SerializedName("State") var state: Int,
    @SerializedName("StuAnswer") var stuAnswer: String,
    @SerializedName("TotalScore") var totalScore: BigDecimal,
    @SerializedName("WrittingAnswerType") var writtingAnswerType: Int,
    @SerializedName("ChildAnswer") var childAnswer: String?,
    @SerializedName("CourseClassID") var courseClassID: String,
    @SerializedName("Selected") var selected: Boolean = true,
)
