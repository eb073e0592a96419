package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The First, Second and Third groups each pair an Int with its own SubsetGrammer list.
 * GrammarRecommendList sits outside them.
 */
data class ClassGrammarListInfor(
    val CourseClassName: String,
    val FirstGrammer: Int,
    val FirstSubsetGrammerList: List<SubsetGrammer>,
    val SecondGrammer: Int,
    val SecondSubsetGrammerList: List<SubsetGrammer>,
    val GrammarRecommendList: List<SubsetGrammer>,
    val SchoolName: String,
    val StuFocusInfoList: List<StuFocusInfoX>,
    val ThirdGrammer: Int,
    val ThirdSubsetGrammerList: List<SubsetGrammer>
)
