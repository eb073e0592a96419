/*
 * Gson model for four JSON keys, where WeakTypeList is read as one String rather than a list.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class QType(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("WeakTypeList") val weakTypeList: String,
    @SerializedName("WeakTypeNumber") val weakTypeNumber: Int
)
