/*
 * Holds one paper's name and its correct rate as a Float, mapped from JSON by Gson.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

data class PaperCorrectRate(
    @SerializedName("PaperCorrectRate") val paperCorrectRate: Float,
    @SerializedName("PaperName") val paperName: String
)
