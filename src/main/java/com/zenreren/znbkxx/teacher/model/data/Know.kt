/*
 * Gson maps the JSON keys Code and Name to a code and name pair.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class Know(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String
    )
