package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Description: 学生词汇信息
 */
data class StuVocabularyInfo(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("ExcellentStuVocalScoreRate") val excellentStuVocalScoreRate: BigDecimal,
    @SerializedName("FirstScoreRate") val firstScoreRate: Float,
    @SerializedName("MasteredCount") val masteredCount: Int,
    @SerializedName("RankIndex") val rankIndex: Int,
    @SerializedName("SecondScoreRate") val secondScoreRate: Float,
    @SerializedName("ThirdScoreRate") val thirdScoreRate: Float,
    @SerializedName("VocabularyScoreRate") val vocabularyScoreRate: BigDecimal,
    @SerializedName("VocabularyTotalCount") val vocabularyTotalCount: Int,
    @SerializedName("VocalChangeRate") val vocalChangeRate: BigDecimal
)
