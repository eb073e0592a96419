/*
 * Carries the student counts for three groups and an integer conclusion code, each mapped by Gson
 * from its JSON key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Comprehensive(
    @SerializedName("BadStuNum") val badStuNum: Int, //差人数
    @SerializedName("Conclusion") val conclusion: Int, //综评结论
    @SerializedName("GeneralStuNum") val generalStuNum: Int, //中人数
    @SerializedName("GoodStuNum") val goodStuNum: Int //好人数
)
