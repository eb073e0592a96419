/*
 * Gson builds one item from JSON, holding answer, analysis and sort strings and lists of ItemAsk
 * and ItemOption entries.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Item(
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAsk: String,
    val ItemAskList: List<ItemAsk>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOption>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
