/*
 * Describes one template paper from JSON; isChecked, isShow and TempletIndex are mutable state,
 * and the remaining fields stay fixed after parsing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TempletPaperListInforItem(
    @SerializedName("IsChecked") var isChecked: Boolean,
    @SerializedName("IsShow") var isShow: Boolean,
    var TempletIndex: Int,
    @SerializedName("AnswerLength") val answerLength: Int,
    @SerializedName("FullScore") val fullScore: Double,
    @SerializedName("ItemCount") val itemCount: Int,
    @SerializedName("Resource") val resource: Int,
    @SerializedName("State") val state: Int,
    @SerializedName("TempletID") val templetID: String,
    @SerializedName("TempletName") val templetName: String,
    @SerializedName("TempletType") val templetType: Int,
    @SerializedName("TypeCount") val typeCount: Int
)
