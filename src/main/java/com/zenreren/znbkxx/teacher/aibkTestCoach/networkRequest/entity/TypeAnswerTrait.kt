package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One question genre of the class answer-trait chart (ClassAnswertraitInfor.TypeList): its name
 * and the class's right rate in it, a fraction like StuAvgRightRate.
 */
data class TypeAnswerTrait(
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("TypeRightRate") val typeRightRate: Double
)
