/*
 * Gson-mapped record of four integer JSON fields, BadStuNum, Conclusion, GeneralStuNum and
 * GoodStuNum, each copied into a read-only property.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Reading(
    @SerializedName("BadStuNum") val badStuNum: Int,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("GeneralStuNum") val generalStuNum: Int,
    @SerializedName("GoodStuNum") val goodStuNum: Int
)
