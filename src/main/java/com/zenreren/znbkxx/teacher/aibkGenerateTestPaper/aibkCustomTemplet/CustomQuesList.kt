/*
 * Gson maps ItemNum and ScoreList onto itemNum and scoreList; NewScoreList keeps its own field
 * name.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

import com.google.gson.annotations.SerializedName

data class CustomQuesList(
    val NewScoreList: List<Double>,
    @SerializedName("ItemNum") val itemNum: Int,
    @SerializedName("ScoreList") val scoreList: List<Double>
)
