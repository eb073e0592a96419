package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * description : 班级词汇列表信息数据实体
 */
data class ClassVocabularyListInfor(@SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("FirstVocab") val firstVocab: Int,
    @SerializedName("FirstVocabList") val firstVocabList: List<FirstVocab>,
    val SchoolName: String,
    @SerializedName("SecondVocab") val secondVocab: Int,
    @SerializedName("SecondVocabList") val secondVocabList: List<SecondVocab>,
    @SerializedName("StuFocusInfoList") val stuFocusInfoList: List<StuFocusInfoV>,
    @SerializedName("ThirdVocab") val thirdVocab: Int,
    @SerializedName("ThirdVocabList") val thirdVocabList: List<ThirdVocab>,
    @SerializedName("VocabRecommendList") val vocabRecommendList: List<VocabRecommend>)
