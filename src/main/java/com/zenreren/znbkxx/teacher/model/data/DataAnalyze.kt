package com.zenreren.znbkxx.teacher.model.data

/**
 * 返回数据中的 DataAnalyze
 */
data class DataAnalyze(
    val CoverImpCount: Int,
    val CoverMainCount: Int,
    val CoverMinorCount: Int,
    val Difficulty: Double,
    val Distinguish: Double,
    val Effective: Double,
    val ExposureRate: Double,
    val MatchRate: Double,
    val TotalImpCount: Int,
    val TotalMainCount: Int,
    val TotalMinorCount: Int
)
