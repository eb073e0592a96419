package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

/**
 * The first entry of ScoreList is shown as the type's score, so the list must not be empty.
 */
data class CustomQuesList(
    val NewScoreList: List<Double>,
    val ItemNum: Int,
    val ScoreList: List<Double>
)
