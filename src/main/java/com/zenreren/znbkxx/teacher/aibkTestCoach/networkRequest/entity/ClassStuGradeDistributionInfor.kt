/*
 * Gson binds ClassScoreTable, DistreNum and DistreIndex by key name, so the order of properties
 * here doesn't affect parsing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStuGradeDistributionInfor(
    @SerializedName("ClassScoreTable") val classScoreTable: List<ClassScoreTableA>,
    @SerializedName("DistreNum") val distreNum: Int,
    @SerializedName("DistreIndex") val distreIndex: String
)
