/*
 * Maps JSON keys Code, Name and UniqueCode to read-only string properties through Gson
 * annotations.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ThemeKlgAnalysis(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
