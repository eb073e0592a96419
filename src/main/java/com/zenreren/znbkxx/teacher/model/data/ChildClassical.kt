package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of one child item. A Parcel stores no field names, so writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
data class ChildClassical(
        val AudioPath: String,
        val ChildAnswer: String,
        val ChildIndex: Int,
        val EvalScore: Double,
        val ImagePath: String,
        val ItemList: MutableList<ItemClassical>,
        val ScoreRate: Double,
        val SortIndexType: Int,
        val State: Int,
        val StuAnswer: String,
        val TotalScore: Double,
        val WrittingAnswerType: Int
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. The !! holds because the non-null String fields
     * never write null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()!!,
            // item count, then each item written without a class header
            MutableList(parcel.readInt()) { ItemClassical.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AudioPath)
        parcel.writeString(ChildAnswer)
        parcel.writeInt(ChildIndex)
        parcel.writeDouble(EvalScore)
        parcel.writeString(ImagePath)
        // The count goes first so the reader knows how many items follow. An empty list writes 0
        // and reads back empty.
        parcel.writeInt(ItemList.size)
        for (item in ItemList) {
           item.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(ScoreRate)
        parcel.writeInt(SortIndexType)
        parcel.writeInt(State)
        parcel.writeString(StuAnswer)
        parcel.writeDouble(TotalScore)
        parcel.writeInt(WrittingAnswerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildClassical> {
        override fun createFromParcel(parcel: Parcel): ChildClassical {
            return ChildClassical(parcel)
        }

        override fun newArray(size: Int): Array<ChildClassical?> {
            return arrayOfNulls(size)
        }
    }

}
