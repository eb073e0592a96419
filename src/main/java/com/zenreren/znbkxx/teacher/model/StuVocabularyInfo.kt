package com.zenreren.znbkxx.teacher.model

import java.math.BigDecimal

/**
 * @Description: 学生词汇信息
 */
data class StuVocabularyInfo(
    val Conclusion: Int,
    val ExcellentStuVocalScoreRate: BigDecimal,
    val FirstScoreRate: Float,
    val MasteredCount: Int,
    val RankIndex: Int,
    val SecondScoreRate: Float,
    val ThirdScoreRate: Float,
    val VocabularyScoreRate: BigDecimal,
    val VocabularyTotalCount: Int,
    val VocalChangeRate: BigDecimal
)
