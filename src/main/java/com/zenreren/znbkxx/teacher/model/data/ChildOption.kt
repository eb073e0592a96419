/*
 * Describes one answer option of a question, parsed by Gson and shown by a multi-type list adapter
 * as item type 1. It also travels in a Parcel, where writeToParcel and the Parcel constructor
 * handle the ten fields in the same order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChildOption(
        @SerializedName("Index") var index: Int,
        var isAnswer: Boolean,
        @SerializedName("Option") val option: String,
        @SerializedName("OptionIndex") val optionIndex: String,
        var parentIndex: Int,
        var parentSize: Int,
        @SerializedName("Rate") val rate: String,
        @SerializedName("ShowType") val showType: Int,
        var size: Int,
        @SerializedName("StuCount") val stuCount: String
) : MultiItemEntity , Parcelable {
    /**
     * Every ChildOption reports type 1, so a MultiItemEntity adapter always picks the same layout
     * for it.
     */
    override fun getItemType(): Int {
        return 1
    }

    /**
     * isAnswer is written as the int 1 or 0 and read back as true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!) {
    }

    /**
     * The mutable fields without SerializedName keys, such as parentIndex and size, are parcelled
     * too, so values set after parsing survive the trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(if (isAnswer) 1 else 0)
        parcel.writeString(option)
        parcel.writeString(optionIndex)
        parcel.writeInt(parentIndex)
        parcel.writeInt(parentSize)
        parcel.writeString(rate)
        parcel.writeInt(showType)
        parcel.writeInt(size)
        parcel.writeString(stuCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildOption> {
        override fun createFromParcel(parcel: Parcel): ChildOption {
            return ChildOption(parcel)
        }

        override fun newArray(size: Int): Array<ChildOption?> {
            return arrayOfNulls(size)
        }
    }
}
