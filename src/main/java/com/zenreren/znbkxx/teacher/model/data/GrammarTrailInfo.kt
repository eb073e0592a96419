package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 计分易错点分析
 */
data class GrammarTrailInfo(
    //常考易错点
    val CommonlyList: List<Differ>,
    //易混淆易错点
    val DifferList: List<Differ>,
    //语法变化
    @SerializedName("GrammarChangeList") val grammarChangeList: List<GrammarChange>,
    //优先掌握
    val PreferablyList: List<Differ>
)
