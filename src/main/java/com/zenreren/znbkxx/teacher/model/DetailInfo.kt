/*
 * Groups class and grade ranks with a mutable list of CognitiveAbility entries, all parsed by Gson
 * from JSON.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

data class DetailInfo(
    @SerializedName("ClassRank") val classRank: Int,
    @SerializedName("CognitiveAbilityList") val cognitiveAbilityList: MutableList<CognitiveAbility>,
    @SerializedName("GradeRank") val gradeRank: Int
)
