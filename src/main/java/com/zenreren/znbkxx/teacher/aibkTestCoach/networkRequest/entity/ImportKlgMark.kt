/*
 * Holds three strings that Gson binds to the JSON keys Code, Name and UniqueCode, shaped like
 * ImportKlgPersonal.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ImportKlgMark(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
