package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * description : 实体:班级词汇+语法诊断
 */
data class ClassVocabularyGrammarInfor(@SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("FirstScoreRate") val firstScoreRate: Double,
    @SerializedName("MasteredCount") val masteredCount: Int,
    @SerializedName("SecondScoreRate") val secondScoreRate: Double,
    @SerializedName("StuFocusInfoList") val stuFocusInfoList: List<StuFocusInfo>,
    @SerializedName("ThirdScoreRate") val thirdScoreRate: Double,
    @SerializedName("VocabMapStuList") val vocabMapStuList: List<VocabMapStu>,
    @SerializedName("VocabularyScoreRate") val vocabularyScoreRate: Double,
    @SerializedName("VocabularyTotalCount") val vocabularyTotalCount: Int,
    @SerializedName("GrammarScoreRate") val grammarScoreRate: Double,
    @SerializedName("GrammarTopicRateList") val grammarTopicRateList: List<GrammarTopicRate>,
    @SerializedName("GrammerMapStuList") val grammerMapStuList: List<GrammerMapStu>)
