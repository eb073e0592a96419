/*
 * Gson fills an Int conclusion and two StudyTrait lists from JSON.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Speed and time entries share one element type.
 */
data class StudyTraitInfo(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("StudySpeed") val studySpeed: List<StudyTrait>,
    @SerializedName("StudyTime") val studyTime: List<StudyTrait>
)
