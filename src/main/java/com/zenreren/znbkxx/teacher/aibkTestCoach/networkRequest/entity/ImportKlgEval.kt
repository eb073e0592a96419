/*
 * Carries the Code, Name and UniqueCode JSON values as strings, matched to properties by
 * SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ImportKlgEval(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
