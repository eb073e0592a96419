package com.zenreren.znbkxx.teacher.model.data

/**
 * Coverage rates and difficulty are strings, so parse them before doing arithmetic.
 */
data class PaperEffectiveInfo(
    val CountDownTime: CountDownTime,
    // 总覆盖
    val CoverTotalZsdRate: String,
    val CoverImpZsdRate: String,
    val CoverMainZsdRate: String,
    val CoverMinorZsdRate: String,
    // 难度
    val Difficulty: String,
    // 有效
    val Effective: String,
    // 组卷数
    val ReleasePaperCount: Int
)
