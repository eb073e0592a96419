package com.zenreren.znbkxx.teacher.model.data

/**
 * The averages come in with the list and are never computed from PaperScoreRateList here.
 */
data class PaperScoreRateInfo(val AverageScoreRate: Float,
                              val AverageSubmitRate: Float,
                              val PaperScoreRateList: List<PaperScoreRate>)
