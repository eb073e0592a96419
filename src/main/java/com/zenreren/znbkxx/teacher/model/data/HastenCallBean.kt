/*
 * Holds one record read by Gson, tying a paper and set to a text, a creation time and a read flag.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class HastenCallBean(
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("IsRead") val isRead: Boolean,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("SetID") val setID: String,
    @SerializedName("Text") val text: String
)
