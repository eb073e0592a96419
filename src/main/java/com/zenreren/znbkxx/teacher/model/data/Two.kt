/*
 * Groups Three entries under a named paper type, decoded by Gson.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no JSON key and is mutable, so it is set after decoding and starts false.
 */
data class Two(
    var isSelected: Boolean = false,
    @SerializedName("PaperType") val paperType: String,
    @SerializedName("ThreeList") val threeList: List<Three>,
    @SerializedName("TwoName") val twoName: String,
)
