/*
 * Groups five skill sections of a language report, each read by Gson into its own type under a
 * capitalized key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassLanguageAbilityInfor(
    @SerializedName("Comprehensive") val comprehensive: Comprehensive,
    @SerializedName("Hearing") val hearing: Hearing,
    @SerializedName("Language") val language: Language,
    @SerializedName("Reading") val reading: Reading,
    @SerializedName("Writing") val writing: Writing
)
