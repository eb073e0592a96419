/*
 * Gson fills this item with its answer, analysis, sort indexes and a list of ItemOptionReplace
 * options.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The fields match ItemPre except for the option element type. IsRemark and ItemAskList bind by
 * their exact property names.
 */
data class ItemReplace(
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<Any>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOptionReplace>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
