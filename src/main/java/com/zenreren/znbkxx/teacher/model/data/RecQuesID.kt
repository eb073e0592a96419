/*
 * Holds a question's brief and ID, filled by Gson from the QuesBrief and QuesID keys, and passes
 * it between Android components as a Parcelable.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class RecQuesID(@SerializedName("QuesBrief") val quesBrief:String, @SerializedName("QuesID") val quesID:String) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quesBrief)
        parcel.writeString(quesID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecQuesID> {
        override fun createFromParcel(parcel: Parcel): RecQuesID {
            return RecQuesID(parcel)
        }

        override fun newArray(size: Int): Array<RecQuesID?> {
            return arrayOfNulls(size)
        }
    }
}
