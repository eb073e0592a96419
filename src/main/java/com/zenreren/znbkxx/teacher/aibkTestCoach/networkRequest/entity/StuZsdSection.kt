/*
 * Same shape as StuStudyTimeSection: Gson reads SectionName and SectionCount into an immutable
 * pair.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuZsdSection(
    @SerializedName("SectionCount") val sectionCount: Int,
    @SerializedName("SectionName") val sectionName: String
)
