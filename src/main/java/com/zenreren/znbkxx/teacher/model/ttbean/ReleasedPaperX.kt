/*
 * Score summary of one released paper. Fields without @SerializedName need JSON keys spelled
 * exactly DateTime, PaperAvgScore and PaperLongTime to be filled by Gson.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class ReleasedPaperX(
    val DateTime: String,
    val PaperAvgScore: Double,//平均分
    @SerializedName("PaperFullScore") val paperFullScore: Double,//满分
    @SerializedName("PaperID") val paperID: String,
    val PaperLongTime: Long,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("PaperScoreRate") val paperScoreRate: Double//得分率
)
