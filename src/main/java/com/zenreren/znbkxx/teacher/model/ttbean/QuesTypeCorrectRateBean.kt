package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Max and min names are lists, so several genres may be reported.
 */
data class QuesTypeCorrectRateBean(
    val Conclusion: Int,
    val MaxRateGenreName: List<String>,
    val MinRateGenreName: List<String>,
    val TypeInfoAvgScore: Float,
    val TypeInfoList: List<TypeInfoA>
)
