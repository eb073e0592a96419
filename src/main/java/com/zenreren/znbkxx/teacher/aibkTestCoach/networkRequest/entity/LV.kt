/*
 * Gson model pairing an integer conclusion and a type number with a VocabMap list and a VocabMix
 * string.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class LV(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("VocabMap") val vocabMap: List<VocabMap>,
    val VocabMix: String
)
