/*
 * Gson reads the StudySpeed and StudyTime JSON arrays into two lists of entries.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStudyFeature(
    @SerializedName("StudySpeed") val studySpeed: List<StudySpeed>,
    @SerializedName("StudyTime") val studyTime: List<StudyTimeFeature>
)
