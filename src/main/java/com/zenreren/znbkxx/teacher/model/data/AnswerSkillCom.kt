package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * LossRate: 丢分率
 * TypeNo: 编号
 */
data class AnswerSkillCom(
    @SerializedName("AnswerNum") val answerNum: Int,
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("LossRate") val lossRate: Double,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("IsComment") val isComment: Int
)
