/*
 * Carries a paper's basic details as parsed by Gson, and hands its state straight to a multi-item
 * adapter as the list item type.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 试卷信息
 */

data class PaperBaseInfo(
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("FullScore") val fullScore: Double,
    val IsExistSubjective: Boolean,
    val IsOral: Boolean,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperIndex") val paperIndex: Int,
    @SerializedName("PaperName") val paperName: String,
    val ReleaseTime: String,
    @SerializedName("Score") val score: String,
    @SerializedName("State") val state: Int
) : MultiItemEntity {
    override fun getItemType(): Int {
        // The state is used as the item type with no mapping, so state 2 gives type 2 and every
        // distinct state is its own type.
        return state
    }
}
