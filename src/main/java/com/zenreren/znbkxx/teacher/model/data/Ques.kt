/*
 * Holds one question record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel flattens the nine fields in declaration order, and Creator
 * rebuilds a Ques by reading them back in that same order. IsSpeak has no SerializedName, so Gson
 * matches it to a JSON key spelled exactly "IsSpeak".
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Ques(
    @SerializedName("AnswerDate") val answerDate: String,
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("IsComment") val isComment: Int,
    val IsSpeak: Int,
    @SerializedName("LossRate") val lossRate: Double,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
) : Parcelable {

    /**
     * The write order is the parcel layout. Adding, removing or reordering a field means changing
     * createFromParcel to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answerDate)
        parcel.writeString(genreID)
        parcel.writeString(genreName)
        parcel.writeInt(isComment)
        parcel.writeInt(IsSpeak)
        parcel.writeDouble(lossRate)
        parcel.writeString(quesID)
        parcel.writeString(typeName)
        parcel.writeString(typeNo)
    }

    /**
     * Returns 0 because only strings, ints and a double are written, and none of them is a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Ques> {
        override fun createFromParcel(parcel: Parcel): Ques {
            // Fields are read in the same order writeToParcel writes them
            return Ques(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a size-length array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Ques?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Ques> = Creator()
    }

}
