package com.zenreren.znbkxx.teacher.base

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the W_ZNBK_* and export answers: code 1 is success. Reads both the lower- and the
 * capitalised key spelling.
 */
data class BaseResponse<T>(
    @SerializedName(value = "code", alternate = ["Code"]) val code: Int,
    @SerializedName(value = "message", alternate = ["Message", "msg"]) val message: String?,
    @SerializedName(value = "data", alternate = ["Data"]) val data: T?
)
