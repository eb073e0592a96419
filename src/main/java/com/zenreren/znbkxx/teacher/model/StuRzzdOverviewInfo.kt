/*
 * Carries a student's overview as four nested Parcelable parts plus a name and a chart-open flag,
 * so Gson can fill it from JSON and it can be passed between Android components. The Parcel
 * constructor and writeToParcel form a pair: writeToParcel lays the fields down in a fixed order,
 * and the constructor reads them back in that same order through each nested type's CREATOR, so
 * any change to one side must be made on the other.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StuRzzdOverviewInfo(
    //认知指数的数据
    @SerializedName("CognitiveIndexInfo") val cognitiveIndexInfo: CognitiveIndexInfo,
    //结论的数据
    @SerializedName("ConlusionInfo") val conlusionInfo: ConlusionInfo,
    //累计测试次数的数据
    @SerializedName("PaperNumInfo") val paperNumInfo: PaperNumInfo,
    //总分预测的数据
    @SerializedName("PredictedScoreInfo") val predictedScoreInfo: PredictedScoreInfo,
    //学生的姓名
    @SerializedName("StuName") val stuName: String,
    //是否展开了成绩趋势图
    val TrajectoryChartIsOpen: Boolean
) : Parcelable {
    // Qualified names: the properties share their types' simple names
    constructor(parcel: Parcel) : this(
        com.zenreren.znbkxx.teacher.model.CognitiveIndexInfo.CREATOR.createFromParcel(parcel)!!,
        com.zenreren.znbkxx.teacher.model.ConlusionInfo.CREATOR.createFromParcel(parcel)!!,
        com.zenreren.znbkxx.teacher.model.PaperNumInfo.CREATOR.createFromParcel(parcel)!!,
        com.zenreren.znbkxx.teacher.model.PredictedScoreInfo.CREATOR.createFromParcel(parcel)!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Order must match the constructor's arguments: the four nested parts, the name, then the
     * flag; each nested part writes itself inline with no null marker, so none of them may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cognitiveIndexInfo.writeToParcel(parcel, 0)
        conlusionInfo.writeToParcel(parcel, 0)
        paperNumInfo.writeToParcel(parcel, 0)
        predictedScoreInfo.writeToParcel(parcel, 0)
        parcel.writeString(stuName)
        // The flag is stored as an int, true as 1 and false as 0, and the constructor turns any
        // non-zero value back into true.
        parcel.writeInt(if (TrajectoryChartIsOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuRzzdOverviewInfo> {
        override fun createFromParcel(parcel: Parcel): StuRzzdOverviewInfo {
            return StuRzzdOverviewInfo(parcel)
        }

        override fun newArray(size: Int): Array<StuRzzdOverviewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
