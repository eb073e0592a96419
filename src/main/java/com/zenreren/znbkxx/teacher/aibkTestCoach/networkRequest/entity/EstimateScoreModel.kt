/*
 * Holds the current and previous estimated scores and a flag for whether to show them.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class EstimateScoreModel(
        val CurrEstimateScore: Double,//当前考试预估分数
        val IsShowEstimateScore: Boolean, //是否显示预估分数
        val LastEstimateScore: Double //上次考试预估分数
)
