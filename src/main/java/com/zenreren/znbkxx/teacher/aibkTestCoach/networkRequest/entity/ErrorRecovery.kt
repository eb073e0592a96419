/*
 * Pairs an error string with a priority that can still be changed after parsing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ErrorRecovery(
        @SerializedName("Error") val error: String,
        @SerializedName("Priority") var priority: Int
)
