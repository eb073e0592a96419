/*
 * Gson maps the capitalized JSON keys onto three Int counts and four BigDecimal ratios (excellent,
 * well, pass, unpass); BigDecimal keeps each ratio's decimal digits as parsed, without binary
 * rounding.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ClassScoreRateInfo (
    @SerializedName("CorrectedCount") val correctedCount: Int,
    @SerializedName("EvalCount") val evalCount: Int,
    @SerializedName("ExcellentRatio") val excellentRatio: BigDecimal,
    @SerializedName("PassRatio") val passRatio: BigDecimal,
    @SerializedName("TotalCount") val totalCount: Int,
    @SerializedName("UnPassRatio") val unPassRatio: BigDecimal,
    @SerializedName("WellRatio") val wellRatio: BigDecimal
)
