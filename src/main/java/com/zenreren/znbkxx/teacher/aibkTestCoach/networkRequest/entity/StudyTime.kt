/*
 * Same fields as StudyEfficiency plus a Time value kept as a string; Gson maps each capitalised
 * key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StudyTime(
    @SerializedName("AdviceName") val adviceName: String,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("IsCons") val isCons: Boolean,
    @SerializedName("Time") val time: String
)
