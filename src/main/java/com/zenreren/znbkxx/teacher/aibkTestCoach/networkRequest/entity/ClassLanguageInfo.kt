/*
 * Holds bad, general and good counts for one named skill, as Gson reads them from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassLanguageInfo(
    @SerializedName("BadNum") val badNum: Int,
    @SerializedName("GeneralNum") val generalNum: Int,
    @SerializedName("GoodNum") val goodNum: Int,
    @SerializedName("SkillName") val skillName: String
)
