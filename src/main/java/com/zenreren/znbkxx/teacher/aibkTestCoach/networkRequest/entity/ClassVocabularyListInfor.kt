package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * description : 班级词汇列表信息数据实体
 */
data class ClassVocabularyListInfor(val CourseClassName: String,
    val FirstVocab: Int,
    val FirstVocabList: List<FirstVocab>,
    val SchoolName: String,
    val SecondVocab: Int,
    val SecondVocabList: List<SecondVocab>,
    val StuFocusInfoList: List<StuFocusInfoV>,
    val ThirdVocab: Int,
    val ThirdVocabList: List<ThirdVocab>,
    val VocabRecommendList: List<VocabRecommend>)
