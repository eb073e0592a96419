/*
 * Holds three grammar levels for one student, each an Int with its own list of SubsetGrammer
 * entries, plus the student's name; Gson fills it through the SerializedName keys, and it travels
 * between Android components as a Parcelable. writeToParcel stores each list as its size followed
 * by its elements, and the Parcel constructor reads the size, then that many elements through
 * SubsetGrammer.CREATOR, so both sides must keep the same field order.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StuStudyPlanGrammarInfo(
    @SerializedName("FirstGrammer") val firstGrammer: Int,
    @SerializedName("FirstSubsetGrammerList") val firstSubsetGrammerList: List<SubsetGrammer>,
    @SerializedName("SecondGrammer") val secondGrammer: Int,
    @SerializedName("SecondSubsetGrammerList") val secondSubsetGrammerList: List<SubsetGrammer>,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("ThirdGrammer") val thirdGrammer: Int,
    @SerializedName("ThirdSubsetGrammerList") val thirdSubsetGrammerList: List<SubsetGrammer>
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads follow the write order; a count of 2
     * runs the range 1..2 and reads two elements, while a count of 0 gives the empty range 1..0
     * and an empty list.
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
        parcel.writeInt(firstGrammer)
        // The size goes first so the reader knows how many elements follow; stuName sits between
        // the second and third groups on both sides.
        parcel.writeInt(firstSubsetGrammerList.size)
        for (i in firstSubsetGrammerList) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeInt(secondGrammer)
        parcel.writeInt(secondSubsetGrammerList.size)
        for (i in secondSubsetGrammerList) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeString(stuName)
        parcel.writeInt(thirdGrammer)
        parcel.writeInt(thirdSubsetGrammerList.size)
        for (i in thirdSubsetGrammerList) {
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
