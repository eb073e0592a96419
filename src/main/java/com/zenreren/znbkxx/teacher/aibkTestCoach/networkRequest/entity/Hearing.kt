/*
 * Holds four integer fields that Gson fills from the JSON keys BadStuNum, Conclusion,
 * GeneralStuNum and GoodStuNum.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Hearing(@SerializedName("BadStuNum") val badStuNum: Int, @SerializedName("Conclusion") val conclusion: Int, @SerializedName("GeneralStuNum") val generalStuNum: Int, @SerializedName("GoodStuNum") val goodStuNum: Int)
