/*
 * Holds one class's grammar report once Gson has parsed it. It has first, second and third grammar
 * values as integers, and each comes with its own list of SubsetGrammer entries. It also carries
 * recommended grammar, focus students and the school name.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * SchoolName has no SerializedName, so Gson reads it only from a JSON key spelled exactly
 * SchoolName.
 */
data class ClassGrammarListInfor(
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("FirstGrammer") val firstGrammer: Int,
    @SerializedName("FirstSubsetGrammerList") val firstSubsetGrammerList: List<SubsetGrammer>,
    @SerializedName("SecondGrammer") val secondGrammer: Int,
    @SerializedName("SecondSubsetGrammerList") val secondSubsetGrammerList: List<SubsetGrammer>,
    @SerializedName("GrammarRecommendList") val grammarRecommendList: List<SubsetGrammer>,
    val SchoolName: String,
    @SerializedName("StuFocusInfoList") val stuFocusInfoList: List<StuFocusInfoX>,
    @SerializedName("ThirdGrammer") val thirdGrammer: Int,
    @SerializedName("ThirdSubsetGrammerList") val thirdSubsetGrammerList: List<SubsetGrammer>
)
