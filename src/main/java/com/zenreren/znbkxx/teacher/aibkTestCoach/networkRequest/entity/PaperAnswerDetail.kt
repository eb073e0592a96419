/*
 * Gson-decoded summary of one course class's papers and paper type names.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * totalPaperCount comes from the JSON, not from paperList's size.
 */
data class PaperAnswerDetail(
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("PaperList") val paperList: List<Paper>,
    @SerializedName("PaperTypeNameList") val paperTypeNameList: List<PaperTypeName>,
    @SerializedName("TotalPaperCount") val totalPaperCount: Int
)
