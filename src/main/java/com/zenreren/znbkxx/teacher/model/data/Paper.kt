/*
 * Holds one paper's score, count and timing data as parsed by Gson, and reports a list item type
 * derived from its state for a multi-item adapter.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

/**
 * templetID is the only var here, so it is the only field that can be changed after parsing;
 * fullScore is a BigDecimal so decimal scores stay exact.
 */
data class Paper(
    @SerializedName("AverageScore") val averageScore: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("EvalCount") val evalCount: Int,
    @SerializedName("FullScore") val fullScore: BigDecimal,
    @SerializedName("HighestScore") val highestScore: String,
    val IsNotReview: Int,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("PaperQualityAnalyze") val paperQualityAnalyze: QualityAnalyze,
    @SerializedName("SetID") val setID: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("State") val state: Int,
    @SerializedName("StuCount") val stuCount: Int,
    @SerializedName("SubmitCount") val submitCount: Int,
    @SerializedName("TempletID") var templetID: String,
    @SerializedName("UpdateTime") val updateTime: String
) : MultiItemEntity {

    // Maps the paper state to the list item layout type
    override fun getItemType(): Int {

        // States 0 and 1 share item type 3, so state 1 returns 3.
        if (state == 0 || state == 1) return 3
        // States 2 and 3 share type 2.
        if (state == 2 || state == 3) return 2

        // Any other state, such as 4 or a negative value, falls back to type 1.
        return 1
    }


}
