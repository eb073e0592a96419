/*
 * Gson fills two CognitiveAbility lists and one SkillConclusion from JSON keys. The lists default
 * to empty ArrayLists when the class is built in Kotlin without them.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LanguageCognitionInfo(
    @SerializedName("CognitiveAbility") val cognitiveAbility: ArrayList<CognitiveAbility> = ArrayList(),
    @SerializedName("LearningEfficiency") val learningEfficiency: ArrayList<CognitiveAbility> = ArrayList(),
    @SerializedName("SkillConclusion") val skillConclusion: SkillConclusion
)
