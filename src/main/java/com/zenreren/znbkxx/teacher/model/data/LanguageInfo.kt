/*
 * Carries a language recommendation code and eight text fields, which Gson reads from JSON and
 * which can be passed between Android components as a Parcelable. Only ll has a SerializedName, so
 * the other properties match JSON keys by their own names.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class LanguageInfo(
    val LanguageRecommendation: Int,
    @SerializedName("LL") val ll: String,
    val LS: String,
    val NoneText: String,
    val OtherText: String,
    val RR: String,
    val RS: String,
    val ZH: String,
    val ZHText: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int goes first, then the strings in constructor order, and createFromParcel relies
        // on that order.
        parcel.writeInt(LanguageRecommendation)
        parcel.writeString(ll)
        parcel.writeString(LS)
        parcel.writeString(NoneText)
        parcel.writeString(OtherText)
        parcel.writeString(RR)
        parcel.writeString(RS)
        parcel.writeString(ZH)
        parcel. writeString(ZHText)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageInfo> {
        override fun createFromParcel(parcel: Parcel): LanguageInfo {
            // Kotlin evaluates the arguments left to right, so each read lands in the constructor
            // slot its write came from. A null string throws.
            return LanguageInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LanguageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
