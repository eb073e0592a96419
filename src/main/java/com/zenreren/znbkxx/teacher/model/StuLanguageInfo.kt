package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

/**
 * 学生个人语言能力报告
 */
data class StuLanguageInfo(
    @SerializedName("Conclusion") val conclusion: Conclusion,
    @SerializedName("DetailInfo") val detailInfo: DetailInfo
)
