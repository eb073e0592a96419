package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * The server sends Code, Message and Data; Code 1 is success. Data is read as non-null, yet Gson
 * leaves it null when the answer has none. out T lets a response of a subtype be used where a
 * supertype is expected.
 */
data class ZnbkResponse<out T>(
    @SerializedName("Code") val code: Int,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: T
) {
    /** onSuccess gets the data of a Code 1 answer, onFail the message otherwise. */
    fun checkResponse(onSuccess: (T) -> kotlin.Unit, onFail: (String) -> kotlin.Unit) =
        if (code == 1) onSuccess(data) else onFail(message)
}
