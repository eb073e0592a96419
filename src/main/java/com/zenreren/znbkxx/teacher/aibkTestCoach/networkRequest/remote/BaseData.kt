package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the aibk services (Mark, Eval, StudyAnalysis): code 1 is success. Reads both the
 * lower- and the capitalised key spelling.
 */
data class BaseData<T>(
    @SerializedName(value = "code", alternate = ["Code"]) val code: Int,
    @SerializedName(value = "message", alternate = ["Message"]) val message: String,
    @SerializedName(value = "data", alternate = ["Data"]) val data: T
)
