/*
 * Gson-mapped paper category holding its name, type and Two sub-list; isSelected is the only
 * mutable field and has no JSON name.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperCatlog(
    var isSelected: Boolean = false,
    @SerializedName("OneName") val oneName: String,
    @SerializedName("PaperType") val paperType: String,
    @SerializedName("TwoList") val twoList: List<Two>
)
