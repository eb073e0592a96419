/*
 * Maps one distribution bucket from JSON, with each field's key set by SerializedName: an index
 * string, its grade name and a count.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassIndexMap(
    @SerializedName("DistreIndex") val distreIndex: String,
    @SerializedName("DistreNum") val distreNum: Int,
    @SerializedName("DistreIndexGradeName") val distreIndexGradeName: String
)
