package com.zenreren.znbkxx.teacher.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 试卷信息
 */

data class PaperBaseInfo(
    val CreateTime: String,
    val FullScore: Double,
    val IsExistSubjective: Boolean,
    val IsOral: Boolean,
    val Layer: Int,
    val PaperID: String,
    val PaperIndex: Int,
    val PaperName: String,
    val ReleaseTime: String,
    val Score: String,
    val State: Int
) : MultiItemEntity {
    override fun getItemType(): Int {
        // State is used directly as the item type, so every possible state needs a matching
        // layout.
        return State
    }
}
