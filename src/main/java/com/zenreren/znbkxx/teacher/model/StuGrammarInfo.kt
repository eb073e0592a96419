package com.zenreren.znbkxx.teacher.model

import java.math.BigDecimal

/**
 * 学生语法掌握情况
 */
data class StuGrammarInfo(
    val Conclusion: Int,
    val ExcellentStuGrammarScoreRate: BigDecimal,
    val FirstScoreRate: Float,
    val GrammarChangeRate: BigDecimal,
    val GrammarScoreRate: BigDecimal,
    //语法各个题型情况
    val GrammarTopicRateList: List<GrammarTopicRate>,
    val RankIndex: Int,
    val SecondScoreRate: Float,
    val StuName: String,
    val ThirdScoreRate: Float
)
