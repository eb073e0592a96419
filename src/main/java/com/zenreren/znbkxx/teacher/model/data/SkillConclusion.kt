package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 答题技巧  课堂总结  MODEL
 */
@Parcelize
data class SkillConclusion(
    val KY: Int,//课后自行训练
    val NoneText: String,//无总结
    val OtherText: String,//其他
    val TL: Int,//题例强化
    val XZ: Int,//先做选择后做填空
    val YD: Int,//云端补充习题
    val ZH: Int,//最后综合加难题
    val ZHText: String//最后综合加难题具体做法
) : Parcelable
