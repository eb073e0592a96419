/*
 * Gson-mapped entry for a named range from Min to Max, with its level and timestamps.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * isChecked is the only var, so it can be toggled after parsing; Max has no SerializedName, so
 * Gson matches it by its field name.
 */
data class TempletExceedListItem(
    @SerializedName("IsChecked") var isChecked: Boolean,
    @SerializedName("CreateTime") val createTime: Int,
    @SerializedName("ID") val id: Int,
    @SerializedName("Level") val level: Int,
    val Max: Double,
    @SerializedName("Min") val min: Double,
    @SerializedName("Name") val name: String,
    @SerializedName("UpdateTime") val updateTime: Int
)
