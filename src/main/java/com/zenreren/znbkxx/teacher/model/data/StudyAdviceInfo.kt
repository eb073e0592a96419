/*
 * Gson builds this from JSON, with six nested objects plus two URL strings.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * GramURL and WrongURL have no annotation, so Gson matches them by their exact property names.
 */
data class StudyAdviceInfo(
    val GramURL: String,
    @SerializedName("Grammar") val grammar: Grammar,
    @SerializedName("MethodOfStudy") val methodOfStudy: MethodOfStudy,
    @SerializedName("QType") val qType: QType,
    @SerializedName("Vocabulary") val vocabulary: Vocabulary,
    @SerializedName("WeakSkill") val weakSkill: WeakSkill,
    @SerializedName("WrongQues") val wrongQues: WrongQues,
    val WrongURL: String
)
