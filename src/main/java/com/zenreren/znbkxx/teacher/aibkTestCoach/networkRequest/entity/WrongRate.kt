/*
 * Gson maps a JSON object's AdviceName, Int Conclusion and IsCons flag into this immutable record.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class WrongRate(
    @SerializedName("AdviceName") val adviceName: String,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("IsCons") val isCons: Boolean
)
