/*
 * Holds one paper as Gson reads it from the JSON keys named in each SerializedName, with score
 * strings, counts, times, a nested QualityAnalyze and string lists. As a MultiItemEntity it can
 * feed a multi-type list adapter, which calls getItemType to choose the layout for each row.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only setID is a var, so it alone can be changed after parsing, while every other field keeps the
 * parsed value.
 */
data class PaperInfo(@SerializedName("AvgScore") val avgScore: String,
                     @SerializedName("EndTime") val endTime: String,
                     @SerializedName("EvalCount") val evalCount: Int,
                     @SerializedName("FullName") val fullName: String,
                     @SerializedName("FullScore") val fullScore: String,
                     @SerializedName("HighestScore") val highestScore: String,
                     @SerializedName("ImportantZsdCount") val importantZsdCount: Int,
                     @SerializedName("IsCanEval") val isCanEval: Boolean,
                     @SerializedName("PaperID") val paperID: String,
                     @SerializedName("PaperName") val paperName: String,
                     @SerializedName("QualityAnalyze") val qualityAnalyze: QualityAnalyze,
                     @SerializedName("SetID") var setID: String,
                     @SerializedName("StartTime") val startTime: String,
                     @SerializedName("State") val state: Int,//作答状态
                     @SerializedName("StuCount") val stuCount: Int,
                     @SerializedName("SubmitCount") val submitCount: Int,
                     @SerializedName("TempletID") val templetID: String,
                     @SerializedName("ZsdExamples") val zsdExamples: List<String>,
                     @SerializedName("ReleaseCourseClass") val releaseCourseClass: List<String>): MultiItemEntity{
    override fun getItemType(): Int {
        // Maps State to a view type: 0 or 1 gives 3, 2 or 3 gives 2, and any other value,
        // negatives included, gives 1, so State 3 yields 2.
        return when (state) {
            0, 1 -> 3
            2, 3 -> 2
            else -> 1
        }
    }
}
