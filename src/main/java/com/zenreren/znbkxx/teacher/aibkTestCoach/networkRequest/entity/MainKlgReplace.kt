/*
 * Holds Code, Name and UniqueCode from JSON; renaming a property keeps working because
 * SerializedName fixes the key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class MainKlgReplace(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
