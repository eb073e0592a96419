package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable

data class StuStudyPlanGrammarInfo(
    val FirstGrammer: Int,
    val FirstSubsetGrammerList: List<SubsetGrammer>,
    val SecondGrammer: Int,
    val SecondSubsetGrammerList: List<SubsetGrammer>,
    val StuName: String,
    val ThirdGrammer: Int,
    val ThirdSubsetGrammerList: List<SubsetGrammer>
) : Parcelable {
    /**
     * Reads must follow the writeToParcel order: int, counted list, int, counted list, name, int,
     * counted list. A count of 0 gives the empty range 1..0, so an empty list round-trips, and a
     * negative count also yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<SubsetGrammer>().apply { for (i in 1..parcel.readInt()) add(SubsetGrammer.CREATOR.createFromParcel(parcel)!!) },
        parcel.readInt(),
        mutableListOf<SubsetGrammer>().apply { for (i in 1..parcel.readInt()) add(SubsetGrammer.CREATOR.createFromParcel(parcel)!!) },
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<SubsetGrammer>().apply { for (i in 1..parcel.readInt()) add(SubsetGrammer.CREATOR.createFromParcel(parcel)!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(FirstGrammer)
        // Each list is written as its size followed by its items; two items write [2, item, item].
        parcel.writeInt(FirstSubsetGrammerList.size)
        for (i in FirstSubsetGrammerList) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeInt(SecondGrammer)
        parcel.writeInt(SecondSubsetGrammerList.size)
        for (i in SecondSubsetGrammerList) {
            i.writeToParcel(parcel, 0)
        }
        // The name sits between the second and third groups, and the constructor reads it at the
        // same point.
        parcel.writeString(StuName)
        parcel.writeInt(ThirdGrammer)
        parcel.writeInt(ThirdSubsetGrammerList.size)
        for (i in ThirdSubsetGrammerList) {
            i.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuStudyPlanGrammarInfo> {
        override fun createFromParcel(parcel: Parcel): StuStudyPlanGrammarInfo {
            return StuStudyPlanGrammarInfo(parcel)
        }

        override fun newArray(size: Int): Array<StuStudyPlanGrammarInfo?> {
            return arrayOfNulls(size)
        }
    }
}
