package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Ques(
    val Index: Int,
    val QuesID: String,
    val QuesIndexName: String,
    val SortIndexList: List<SortIndex>
) : Parcelable
