/*
 * Gson model with counts of bad, general and good students, plus an integer conclusion.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("BadStuNum") val badStuNum: Int,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("GeneralStuNum") val generalStuNum: Int,
    @SerializedName("GoodStuNum") val goodStuNum: Int
)
