package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * 学生语法掌握情况
 */
data class StuGrammarInfo(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("ExcellentStuGrammarScoreRate") val excellentStuGrammarScoreRate: BigDecimal,
    @SerializedName("FirstScoreRate") val firstScoreRate: Float,
    @SerializedName("GrammarChangeRate") val grammarChangeRate: BigDecimal,
    @SerializedName("GrammarScoreRate") val grammarScoreRate: BigDecimal,
    //语法各个题型情况
    @SerializedName("GrammarTopicRateList") val grammarTopicRateList: List<GrammarTopicRate>,
    @SerializedName("RankIndex") val rankIndex: Int,
    @SerializedName("SecondScoreRate") val secondScoreRate: Float,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("ThirdScoreRate") val thirdScoreRate: Float
)
