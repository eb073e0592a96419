package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChildOption(
        var Index: Int,
        var isAnswer: Boolean,
        val Option: String,
        val OptionIndex: String,
        var parentIndex: Int,
        var parentSize: Int,
        val Rate: String,
        val ShowType: Int,
        var size: Int,
        val StuCount: String
) : MultiItemEntity , Parcelable {
    /**
     * Every ChildOption reports view type 1 to the multi-type adapter.
     */
    override fun getItemType(): Int {
        return 1
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one side alone
     * misaligns every later read.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Index)
        // isAnswer is sent as the int 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isAnswer) 1 else 0)
        parcel.writeString(Option)
        parcel.writeString(OptionIndex)
        parcel.writeInt(parentIndex)
        parcel.writeInt(parentSize)
        parcel.writeString(Rate)
        parcel.writeInt(ShowType)
        parcel.writeInt(size)
        parcel.writeString(StuCount)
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
