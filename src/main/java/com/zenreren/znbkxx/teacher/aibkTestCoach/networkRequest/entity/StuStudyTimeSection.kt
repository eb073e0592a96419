/*
 * Gson maps the JSON keys SectionName and SectionCount onto this immutable pair.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuStudyTimeSection(
    @SerializedName("SectionCount") val sectionCount: Int,
    @SerializedName("SectionName") val sectionName: String
)
