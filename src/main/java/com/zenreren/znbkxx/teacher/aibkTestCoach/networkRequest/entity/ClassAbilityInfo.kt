/*
 * Gson-mapped pair of an ability list and a name string, read from the JSON keys shown.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassAbilityInfo(
    @SerializedName("AbilityInfo") val abilityInfo: List<AbilityInfo>,
    @SerializedName("AblilityName") val ablilityName: String
)
