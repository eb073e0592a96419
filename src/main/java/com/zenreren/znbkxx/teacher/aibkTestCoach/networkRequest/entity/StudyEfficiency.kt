/*
 * Gson maps AdviceName, Conclusion and IsCons into this record; StudyTime has the same fields plus
 * Time.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StudyEfficiency(
    @SerializedName("AdviceName") val adviceName: String,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("IsCons") val isCons: Boolean
)
