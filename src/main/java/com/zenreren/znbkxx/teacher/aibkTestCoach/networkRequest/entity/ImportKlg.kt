/*
 * Wraps a single string that Gson reads from the JSON key Code.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ImportKlg(
    @SerializedName("Code") val code: String
)
