package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ScoreRate is a String, so parse it before doing arithmetic.
 */
data class QuesEval(val Index: Int,
                    val QuesID: String,
                    val ScoreRate: String,
                    val IsComment: Boolean,
                    val SortScoreRateList: List<SortScoreRate>)
