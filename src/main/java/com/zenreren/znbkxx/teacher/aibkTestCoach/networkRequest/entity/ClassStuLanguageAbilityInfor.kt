/*
 * Gson fills the single list property from the response's ClassAbilityInfo key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStuLanguageAbilityInfor(
    @SerializedName("ClassAbilityInfo") val classAbilityInfo: List<ClassAbilityInfo>
)
