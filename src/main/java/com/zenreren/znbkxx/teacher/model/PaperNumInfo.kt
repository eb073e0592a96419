/*
 * Holds six integer counts that compare a person's paper totals and change with class and grade
 * averages and maximums. Gson fills them from JSON by key, and the object travels as a Parcelable.
 * Its parcel form is six ints in constructor order, and createFromParcel reads them back in that
 * same order.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/***
 * 预计交卷数对比
 */
data class PaperNumInfo(
    @SerializedName("PaperCountChange") val paperCountChange: Int,
    @SerializedName("PersonTotalPaperCount") val personTotalPaperCount: Int,
    @SerializedName("TrastClassAvgPaper") val trastClassAvgPaper: Int,
    @SerializedName("TrastClassMaxPaper") val trastClassMaxPaper: Int,
    @SerializedName("TrastGradeAvgPaper") val trastGradeAvgPaper: Int,
    @SerializedName("TrastGradeMaxPaper") val trastGradeMaxPaper: Int
):Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor parameter order, because the reader assigns each
     * readInt purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(paperCountChange)
            writeInt(personTotalPaperCount)
            writeInt(trastClassAvgPaper)
            writeInt(trastClassMaxPaper)
            writeInt(trastGradeAvgPaper)
            writeInt(trastGradeMaxPaper)
        }

    }

    companion object CREATOR : Parcelable.Creator<PaperNumInfo> {
        override fun createFromParcel(parcel: Parcel): PaperNumInfo {
            // Kotlin evaluates arguments left to right, so the first readInt fills
            // paperCountChange and the sixth fills trastGradeMaxPaper.
            return PaperNumInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<PaperNumInfo?> {
            return arrayOfNulls(size)
        }
    }
}
