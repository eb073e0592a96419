package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WrongCommentInfo(
    val CommentCount: Int,
    val NewWrongNum: Int,
    val QuesList: List<Ques>,
    val Statistics: List<Statistic>,
    val TotalCount: Int
) : Parcelable
