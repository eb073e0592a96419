/*
 * Holds one question's review data, parsed by Gson; each annotated property reads the capitalised
 * JSON key named in its annotation.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * IsRemark and ItemAskList have no annotation, so Gson matches them to JSON keys spelled exactly
 * as the property names.
 */
data class ItemReview(
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<Any>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOptionReview>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
