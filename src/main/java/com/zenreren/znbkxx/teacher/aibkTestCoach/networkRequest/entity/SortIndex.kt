/*
 * Holds one JSON entry parsed by Gson and carries it between Android components as a Parcelable.
 * isEval is the only mutable field.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class SortIndex(
    //是否被点评/有测评
    @SerializedName("IsEval") var isEval: Boolean,
    @SerializedName("Score") val score: Double,
    //大题sid
    @SerializedName("SortIndex") val sortIndex: String

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortIndex> = object : Parcelable.Creator<SortIndex> {
            override fun createFromParcel(source: Parcel): SortIndex = SortIndex(
                source.readInt() != 0,
                source.readDouble(),
                source.readString()!!
            )
            override fun newArray(size: Int): Array<SortIndex?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes isEval as 1 or 0, then score, then sortIndex. createFromParcel reads them back in
     * this exact order, so changing either side alone shifts every field, and a null sortIndex
     * read back throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isEval) 1 else 0))
        dest.writeDouble(score)
        dest.writeString(sortIndex)

    }
}
