/*
 * Describes one question type from JSON, with a list of Count entries and three mutable fields:
 * isChecked, itemCountCheckedPosition and quesCount.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TempletSelectedTypeListInforItem(
    @SerializedName("IsChecked") var isChecked: Boolean,
    @SerializedName("ItemCountCheckedPosition") var itemCountCheckedPosition: Int,
    @SerializedName("CountList") val countList: List<Count>,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("QuesCount") var quesCount: Int,
    val IsOral: Boolean
)
