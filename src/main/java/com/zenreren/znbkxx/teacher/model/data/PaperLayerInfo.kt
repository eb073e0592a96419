package com.zenreren.znbkxx.teacher.model.data

/**
 * ScoreRate is kept as text, so parse it before any arithmetic.
 */
data class PaperLayerInfo(val CommentCount: Int,
                          val EvalCount: Int,
                          val MakeCount: Int,
                          val ReleaseCount: Int,
                          val ScoreRate: String)
