/*
 * Gson reads three student counts and an Int Conclusion from one JSON object into this value,
 * keyed by SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Writing(
    @SerializedName("BadStuNum") val badStuNum: Int,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("GeneralStuNum") val generalStuNum: Int,
    @SerializedName("GoodStuNum") val goodStuNum: Int
)
