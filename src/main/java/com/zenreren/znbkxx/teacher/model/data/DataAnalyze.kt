package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 返回数据中的 DataAnalyze
 */
data class DataAnalyze(
    val CoverImpCount: Int,
    val CoverMainCount: Int,
    val CoverMinorCount: Int,
    @SerializedName("Difficulty") val difficulty: Double,
    val Distinguish: Double,
    @SerializedName("Effective") val effective: Double,
    val ExposureRate: Double,
    val MatchRate: Double,
    val TotalImpCount: Int,
    val TotalMainCount: Int,
    val TotalMinorCount: Int
)
