package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 以往统计
 */
@Parcelize
data class Statistic(
    val AnswerCount: Int,//答题数量
    val Date: String,//答题日期
    val WrongCount: Int//错题数量
) : Parcelable
