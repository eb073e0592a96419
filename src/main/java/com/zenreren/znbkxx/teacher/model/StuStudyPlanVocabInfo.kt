/*
 * Holds three vocabulary levels for one student, each an Int with a list of FirstVocab entries,
 * plus the student's name; Gson fills it through the SerializedName keys, and it is passed between
 * Android components as a Parcelable. All three lists use the FirstVocab type. writeToParcel
 * stores each list as a count followed by its elements, and the Parcel constructor reads them back
 * in the same order, so a change to one side must be mirrored on the other.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StuStudyPlanVocabInfo(
    @SerializedName("FirstVocab") val firstVocab: Int,
    @SerializedName("FirstVocabList") val firstVocabList: List<FirstVocab>,
    @SerializedName("SecondVocab") val secondVocab: Int,
    @SerializedName("SecondVocabList") val secondVocabList: List<FirstVocab>,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("ThirdVocab") val thirdVocab: Int,
    @SerializedName("ThirdVocabList") val thirdVocabList: List<FirstVocab>
) : Parcelable {
    // Qualified name: the FirstVocab property shares the type's simple name
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<com.zenreren.znbkxx.teacher.model.FirstVocab>().apply {
            // Reads the count written for firstVocabList, then one FirstVocab per step; a count of
            // 3 runs i = 1, 2, 3, and a count of 0 leaves the list empty.
            for (i in 1..parcel.readInt()) add(
                com.zenreren.znbkxx.teacher.model.FirstVocab.CREATOR.createFromParcel(
                    parcel
                )!!
            )
        },
        parcel.readInt(),
        mutableListOf<com.zenreren.znbkxx.teacher.model.FirstVocab>().apply {
            // Same read for secondVocabList; it must come right after secondVocab's int, matching
            // the write order.
            for (i in 1..parcel.readInt()) add(
                com.zenreren.znbkxx.teacher.model.FirstVocab.CREATOR.createFromParcel(
                    parcel
                )!!
            )
        },
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<com.zenreren.znbkxx.teacher.model.FirstVocab>().apply {
            // Last read, for thirdVocabList; it follows stuName and thirdVocab, as in
            // writeToParcel.
            for (i in 1..parcel.readInt()) add(
                com.zenreren.znbkxx.teacher.model.FirstVocab.CREATOR.createFromParcel(
                    parcel
                )!!
            )
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstVocab)
        parcel.writeInt(firstVocabList.size)
        for (i in firstVocabList) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeInt(secondVocab)
        parcel.writeInt(secondVocabList.size)
        for (i in secondVocabList) {
            i.writeToParcel(parcel, 0)
        }
        // The name is written between the second and third groups, and the constructor reads it at
        // that same point; moving it on only one side would shift every later read.
        parcel.writeString(stuName)
        parcel.writeInt(thirdVocab)
        parcel.writeInt(thirdVocabList.size)
        for (i in thirdVocabList) {
            i.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuStudyPlanVocabInfo> {
        override fun createFromParcel(parcel: Parcel): StuStudyPlanVocabInfo {
            return StuStudyPlanVocabInfo(parcel)
        }

        override fun newArray(size: Int): Array<StuStudyPlanVocabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
