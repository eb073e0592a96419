/*
 * Groups released papers by day for Gson mapping, pairing the day's text and numeric time with
 * that day's papers.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class ReleasedPaper(
    @SerializedName("PaperIndex") var paperIndex: Int = 0,//排序字段，0为无答案，1为有答案
    @SerializedName("DayLongTime") val dayLongTime: Long,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("ReleasedPaperList") val releasedPaperList: List<ReleasedPaperX>
)
