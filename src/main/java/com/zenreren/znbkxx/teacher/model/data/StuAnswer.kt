/*
 * Holds a student's answer text, filled by Gson from the "StuAnswer" key, and can be written to
 * and rebuilt from an Android Parcel.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StuAnswer(@SerializedName("StuAnswer") val stuAnswer: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stuAnswer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuAnswer> {
        override fun createFromParcel(parcel: Parcel): StuAnswer {
            // Rebuilds the object from the one string that writeToParcel wrote.
            return StuAnswer(parcel.readString())
        }

        override fun newArray(size: Int): Array<StuAnswer?> {
            return arrayOfNulls(size)
        }
    }

}
