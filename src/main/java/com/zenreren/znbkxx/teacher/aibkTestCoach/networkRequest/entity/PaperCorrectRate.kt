/*
 * Gson-decoded pair of a paper's name and its correct rate, held as Float.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class PaperCorrectRate(
    @SerializedName("PaperCorrectRate") val paperCorrectRate: Float,
    @SerializedName("PaperName") val paperName: String
)
