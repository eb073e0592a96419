/*
 * Bundles three nested results, each deserialized by Gson from its own JSON key into the matching
 * entity type.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StudyAnalysisInfo(
    @SerializedName("LearingAnalysisClass") val learingAnalysisClass: LearingAnalysisClass,
    @SerializedName("PaperAnswerDetail") val paperAnswerDetail: PaperAnswerDetail,
    @SerializedName("QuesTypeAnalysis") val quesTypeAnalysis: QuesTypeAnalysis
)
