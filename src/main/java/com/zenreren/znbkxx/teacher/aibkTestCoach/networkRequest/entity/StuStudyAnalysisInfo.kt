/*
 * Forms the top-level study analysis object, so one Gson parse fills the learning summary, paper
 * answer detail and question-type analysis together.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuStudyAnalysisInfo(
    @SerializedName("StuLearnAnalysis") val stuLearnAnalysis: StuLearnAnalysis,
    @SerializedName("StuPaperAnswerDetail") val stuPaperAnswerDetail: StuPaperAnswerDetail,
    @SerializedName("StuQuesTypeAnalysis") val stuQuesTypeAnalysis: StuQuesTypeAnalysis
)
