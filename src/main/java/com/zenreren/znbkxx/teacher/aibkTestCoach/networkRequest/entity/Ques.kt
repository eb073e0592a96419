/*
 * Holds one question parsed by Gson, with its sort entries, and is Parcelable so it can be passed
 * between Android components.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Ques(
    @SerializedName("Index") val index: Int,
    @SerializedName("QuesID") val quesID: String,
    val QuesIndexName: String,
    @SerializedName("SortIndexList") val sortIndexList: List<SortIndex>
) : Parcelable
