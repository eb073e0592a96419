/*
 * Holds one child item of a classical question, with its answers, scores and a nested
 * ItemClassical list. Gson fills it from JSON through the SerializedName keys, and Android passes
 * it between components as a Parcelable. writeToParcel flattens the fields into a Parcel in
 * declaration order. The secondary constructor, reached through CREATOR, reads them back in that
 * same order, so both sides must always change together.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ChildClassical(
        @SerializedName("AudioPath") val audioPath: String,
        @SerializedName("ChildAnswer") val childAnswer: String,
        @SerializedName("ChildIndex") val childIndex: Int,
        @SerializedName("EvalScore") val evalScore: Double,
        @SerializedName("ImagePath") val imagePath: String,
        @SerializedName("ItemList") val itemList: MutableList<ItemClassical>,
        @SerializedName("ScoreRate") val scoreRate: Double,
        @SerializedName("SortIndexType") val sortIndexType: Int,
        @SerializedName("State") val state: Int,
        @SerializedName("StuAnswer") val stuAnswer: String,
        @SerializedName("TotalScore") val totalScore: Double,
        @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
) : Parcelable {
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
        parcel.writeString(audioPath)
        parcel.writeString(childAnswer)
        parcel.writeInt(childIndex)
        parcel.writeDouble(evalScore)
        parcel.writeString(imagePath)
        // Writing the size first lets the constructor build a list of that length. For example, it
        // writes 3 and then three item bodies; an empty list writes just 0.
        parcel.writeInt(itemList.size)
        for (item in itemList) {
           item.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(scoreRate)
        parcel.writeInt(sortIndexType)
        parcel.writeInt(state)
        parcel.writeString(stuAnswer)
        parcel.writeDouble(totalScore)
        parcel.writeInt(writtingAnswerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ChildClassical> {
        override fun createFromParcel(parcel: Parcel): ChildClassical {
            return ChildClassical(parcel)
        }

        override fun newArray(size: Int): Array<ChildClassical?> {
            return arrayOfNulls(size)
        }
    }

}
