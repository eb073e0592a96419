package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 以往统计
 */
@Parcelize
data class Statistic(
    @SerializedName("AnswerCount") val answerCount: Int,//答题数量
    @SerializedName("Date") val date: String,//答题日期
    @SerializedName("WrongCount") val wrongCount: Int//错题数量
) : Parcelable
