/*
 * Gson-mapped paper summary: Zsd coverage rates, difficulty and effective values, all kept as
 * strings, plus a countdown and the released paper count. Fields without annotations use their own
 * names as JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperEffectiveInfo(
    val CountDownTime: CountDownTime,
    // 总覆盖
    @SerializedName("CoverTotalZsdRate") val coverTotalZsdRate: String,
    val CoverImpZsdRate: String,
    val CoverMainZsdRate: String,
    val CoverMinorZsdRate: String,
    // 难度
    @SerializedName("Difficulty") val difficulty: String,
    // 有效
    @SerializedName("Effective") val effective: String,
    // 组卷数
    @SerializedName("ReleasePaperCount") val releasePaperCount: Int
)
