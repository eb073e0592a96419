/*
 * Holds one parsed answer-history response: a time index, released papers and student score-map
 * entries.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class HistoryPaperAnswerBean(
    @SerializedName("TimeIndex") var timeIndex: Int = 0,
    @SerializedName("ReleasedPaperList") val releasedPaperList: List<ReleasedPaper>,
    @SerializedName("StuPaperScoreMap") val stuPaperScoreMap: List<StuPaperScoreMap>
)
