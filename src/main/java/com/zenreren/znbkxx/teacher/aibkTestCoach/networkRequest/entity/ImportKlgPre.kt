/*
 * Gson maps the JSON keys Code, Name and UniqueCode onto this record's three string properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ImportKlgPre(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
