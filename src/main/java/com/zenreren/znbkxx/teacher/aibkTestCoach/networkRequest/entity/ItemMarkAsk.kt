/*
 * Pairs an ask text with its answer, both read from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ItemMarkAsk(
    val Ask: String,
    @SerializedName("Answer") val answer: String
)
