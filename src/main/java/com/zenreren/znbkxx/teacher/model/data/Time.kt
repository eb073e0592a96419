package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class Time(
    val DayTime: String,
    val LSPersonalWord: Int,
    val PersonalScore: String,
    val RWPersonalWord: Int,
    val TotalPersonalWord: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Time> = Creator()
    }

    class Creator : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            // Reads must follow writeToParcel's order exactly (string, int, string, int, int), or
            // values land in the wrong fields.
            return Time(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings are non-null, so the !! on reading them back never throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DayTime)
        parcel.writeInt(LSPersonalWord)
        parcel.writeString(PersonalScore)
        parcel.writeInt(RWPersonalWord)
        parcel.writeInt(TotalPersonalWord)
    }
}
