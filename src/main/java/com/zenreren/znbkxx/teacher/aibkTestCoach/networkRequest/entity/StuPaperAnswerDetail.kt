/*
 * Groups a student's paper list with per-type breakdown rows and a total count, nested under
 * StuStudyAnalysisInfo.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuPaperAnswerDetail(
    @SerializedName("PaperList") val paperList: List<StudyPaper>,
    @SerializedName("PaperTypeNameList") val paperTypeNameList: List<StuPaperTypeName>,
    @SerializedName("TotalPaperCount") val totalPaperCount: Int
)
