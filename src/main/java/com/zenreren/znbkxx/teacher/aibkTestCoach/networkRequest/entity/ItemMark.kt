/*
 * Mutable item record filled by Gson, whose ask list may be null.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * isSelect, isShowMark and IsRemark lack annotations, so Gson matches them to keys by their exact
 * names.
 */
data class ItemMark(
    var isSelect: Boolean,
    var isShowMark: Boolean,
    var IsRemark: Boolean,
    @SerializedName("ItemAnalysis") var itemAnalysis: String,
    @SerializedName("ItemAnswer") var itemAnswer: String,
    var ItemAskList: List<ItemMarkAsk>?,
    @SerializedName("ItemOptionList") var itemOptionList: List<ItemOptionMark>,
    @SerializedName("ItemSortIndex") var itemSortIndex: String,
    @SerializedName("SortIndex") var sortIndex: String
)
