package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

data class Paper(
    val AverageScore: String,
    val EndTime: String,
    val EvalCount: Int,
    val FullScore: BigDecimal,
    val HighestScore: String,
    val IsNotReview: Int,
    val Layer: Int,
    val PaperID: String,
    val PaperName: String,
    val PaperQualityAnalyze: QualityAnalyze,
    val SetID: String,
    val StartTime: String,
    val State: Int,
    val StuCount: Int,
    val SubmitCount: Int,
    var TempletID: String,
    val UpdateTime: String
) : MultiItemEntity {

    // Maps the paper state to the list item layout type
    override fun getItemType(): Int {

        // States 0 and 1 share item type 3, and states 2 and 3 share type 2.
        if (State == 0 || State == 1) return 3
        if (State == 2 || State == 3) return 2

        // Any other state, including negative or unexpected values, falls back to type 1.
        return 1
    }


}
