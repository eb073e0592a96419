/*
 * Gson maps a response's code and msg, plus the capitalised Result key.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class EditDurationInfo(
    val code: Int,
    val msg: String,
    @SerializedName("Result") val result: Int
)
