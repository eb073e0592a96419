/*
 * Pairs a score category's name with its score rate, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ScoreCat(
    @SerializedName("Name") val name: String,
    @SerializedName("ScoreRate") val scoreRate: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ScoreCat> {
        override fun createFromParcel(parcel: Parcel): ScoreCat {
            // Reads in the same order writeToParcel writes, string then double, so changing either
            // order mixes up the values read back.
            return ScoreCat(parcel.readString()!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ScoreCat?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeDouble(scoreRate)
        }
    }
}
