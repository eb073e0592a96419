/*
 * Holds a summary of comments on wrong questions: a comment count, a new-wrong count, a total, and
 * lists of Ques and Statistic entries.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WrongCommentInfo(
    @SerializedName("CommentCount") val commentCount: Int,
    @SerializedName("NewWrongNum") val newWrongNum: Int,
    @SerializedName("QuesList") val quesList: List<Ques>,
    @SerializedName("Statistics") val statistics: List<Statistic>,
    @SerializedName("TotalCount") val totalCount: Int
) : Parcelable
