/*
 * Gson fills this item with its answer, analysis, sort indexes and a list of ItemOptionPre
 * options.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsRemark and ItemAskList have no annotation, so their JSON keys must match these property names
 * exactly.
 */
data class ItemPre(
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<Any>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOptionPre>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
