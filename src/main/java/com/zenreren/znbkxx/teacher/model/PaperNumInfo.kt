package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable

/***
 * 预计交卷数对比
 */
data class PaperNumInfo(
    val PaperCountChange: Int,
    val PersonTotalPaperCount: Int,
    val TrastClassAvgPaper: Int,
    val TrastClassMaxPaper: Int,
    val TrastGradeAvgPaper: Int,
    val TrastGradeMaxPaper: Int
):Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six ints are written in declaration order. createFromParcel reads them back by position,
     * so adding or reordering a field must change both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(PaperCountChange)
            writeInt(PersonTotalPaperCount)
            writeInt(TrastClassAvgPaper)
            writeInt(TrastClassMaxPaper)
            writeInt(TrastGradeAvgPaper)
            writeInt(TrastGradeMaxPaper)
        }

    }

    companion object CREATOR : Parcelable.Creator<PaperNumInfo> {
        /**
         * Each readInt fills the constructor parameter at the same position, matching the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): PaperNumInfo {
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
