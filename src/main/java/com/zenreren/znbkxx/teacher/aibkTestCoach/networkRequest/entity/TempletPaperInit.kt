/*
 * Carries a paper's ID and name, read by Gson from the PaperID and PaperName keys.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TempletPaperInit(
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String
)
