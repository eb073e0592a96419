/*
 * Gson fills this item evaluation from JSON using the annotated key names.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsRemark and ItemAskList have no annotation, so they match keys by their own names; the ask
 * list's elements are untyped.
 */
data class ItemEval(
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<Any>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOptionEval>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
