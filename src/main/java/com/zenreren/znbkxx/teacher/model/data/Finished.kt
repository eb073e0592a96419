package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * describe：
 * 已完成的卷子
 */
data class Finished(
    var isShow: Boolean, var Finished: Boolean,
    val Duration: String,
    val EvalState: Int,
    val FailedCount: Int,
    val GenreID: String,
    val GenreName: String,
    val IsNew: Int,
    val PaperID: String,
    val PaperName: String,
    val PassedCount: Int,
    val QuesID: String,
    val ReadCount: Int ,
    val ScoreRate: Double,
    val SetID: String,
    val SetName: String,
    val TypeName: String,
    val TypeNo: String,
    val UpdateTime: String
) : MultiItemEntity{
    /**
     * Type is 1 when Finished is true, else 0; Finished is mutable, so setting it changes which
     * layout the multi-type adapter picks.
     */
    override fun getItemType() = if (Finished) 1 else 0
}
