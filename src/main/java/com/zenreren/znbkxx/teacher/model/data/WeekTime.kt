/*
 * Gson record pairing a week label with an Int value; WeekName binds to its JSON key by its
 * property name.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class WeekTime(
    val WeekName: String,
    @SerializedName("WeekValue") val weekValue: Int
)
