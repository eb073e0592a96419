/*
 * Gson fills this two-field record from the SectionName and StuCount keys of a JSON object.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class VocabMapStu(
    @SerializedName("SectionName") val sectionName: String,
    @SerializedName("StuCount") val stuCount: Int
)
