package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 答题技巧  课堂总结  MODEL
 */
@Parcelize
data class SkillConclusion(
    @SerializedName("KY") val ky: Int,//课后自行训练
    @SerializedName("NoneText") val noneText: String,//无总结
    @SerializedName("OtherText") val otherText: String,//其他
    @SerializedName("TL") val tl: Int,//题例强化
    @SerializedName("XZ") val xz: Int,//先做选择后做填空
    @SerializedName("YD") val yd: Int,//云端补充习题
    @SerializedName("ZH") val zh: Int,//最后综合加难题
    @SerializedName("ZHText") val zhText: String//最后综合加难题具体做法
) : Parcelable
