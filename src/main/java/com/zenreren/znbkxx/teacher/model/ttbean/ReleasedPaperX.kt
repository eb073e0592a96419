package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Summary of one paper's scores; no field has a default value.
 */
data class ReleasedPaperX(
    val DateTime: String,
    val PaperAvgScore: Double,//平均分
    val PaperFullScore: Double,//满分
    val PaperID: String,
    val PaperLongTime: Long,
    val PaperName: String,
    val PaperScoreRate: Double//得分率
)
