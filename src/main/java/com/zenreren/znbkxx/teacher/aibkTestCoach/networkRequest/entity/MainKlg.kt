/*
 * Gson model holding only a code, read from the JSON key Code.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class MainKlg(
    @SerializedName("Code") val code: String
)
