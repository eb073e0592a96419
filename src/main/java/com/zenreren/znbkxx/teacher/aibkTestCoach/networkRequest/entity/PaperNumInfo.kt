/*
 * Gson maps the PascalCase JSON paper counts onto these camelCase properties through
 * @SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * ClassTotalPaperCount is read as a String, unlike the five Int counts, so convert it before doing
 * arithmetic with it.
 */
data class PaperNumInfo(
    @SerializedName("ChangePaperCount") val changePaperCount: Int,
    @SerializedName("ClassTotalPaperCount") val classTotalPaperCount: String,
    @SerializedName("TrastAreaAvgPaper") val trastAreaAvgPaper: Int,
    @SerializedName("TrastAreaMaxPaper") val trastAreaMaxPaper: Int,
    @SerializedName("TrastGradeAvgPaper") val trastGradeAvgPaper: Int,
    @SerializedName("TrastGradeMaxPaper") val trastGradeMaxPaper: Int
)
