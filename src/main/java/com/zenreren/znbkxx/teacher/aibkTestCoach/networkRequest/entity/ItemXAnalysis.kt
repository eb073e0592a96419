/*
 * Carries a question's analysis together with the student's answer, parsed by Gson with options
 * typed as ItemOptionAnalysis.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is val, so changed values need copy(). IsRemark and ItemAskList map to JSON keys
 * of the same name.
 */
data class ItemXAnalysis(
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<Any>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOptionAnalysis>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String,
    @SerializedName("StuAnswer") val stuAnswer:String
)
