/*
 * Gson builds this from the JSON keys named in each annotation.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Conclusion arrives as an Int, separate from the IsCons Boolean.
 */
data class StudyTime(
    @SerializedName("AdviceName") val adviceName: String,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("IsCons") val isCons: Boolean,
    @SerializedName("Time") val time: Double
)
