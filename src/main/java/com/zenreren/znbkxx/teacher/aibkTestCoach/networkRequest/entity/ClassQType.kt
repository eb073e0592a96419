/*
 * Gson fills four JSON fields; WeakTypeList arrives as one string, while the other three are
 * integers.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassQType(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("WeakTypeList") val weakTypeList: String,
    @SerializedName("WeakTypeNumber") val weakTypeNumber: Int
)
