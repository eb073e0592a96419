package com.zenreren.znbkxx.teacher.model.data

/**
 * ScoreRate and SubmitRate are Floats, and nothing here limits their range.
 */
data class PaperScoreRate(val FullName: String,
                          val PaperID: String,
                          val PaperName: String,
                          val ScoreRate: Float,
                          val SubmitRate: Float
)
