/*
 * Holds one day's record read from JSON by Gson: a day label, three word counts and a score kept
 * as text. It is Parcelable so it can travel in an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and Creator reads them back in that same order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Time(
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("LSPersonalWord") val lSPersonalWord: Int,
    @SerializedName("PersonalScore") val personalScore: String,
    @SerializedName("RWPersonalWord") val rWPersonalWord: Int,
    @SerializedName("TotalPersonalWord") val totalPersonalWord: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Time> = Creator()
    }

    class Creator : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            // Reads must match the write order (string, int, string, int, int), or values land in
            // the wrong fields.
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayTime)
        parcel.writeInt(lSPersonalWord)
        parcel.writeString(personalScore)
        parcel.writeInt(rWPersonalWord)
        parcel.writeInt(totalPersonalWord)
    }
}
