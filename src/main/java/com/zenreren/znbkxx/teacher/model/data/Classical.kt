/*
 * Holds one student's answer record with its nested ChildClassical list and makes it Parcelable.
 * The list goes into the parcel as its size followed by each child's own writeToParcel output. The
 * constructor reads that size and calls ChildClassical.CREATOR that many times, so the child's
 * read and write must consume the same bytes or every later field shifts.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Classical(
    var type: Int,
    var num: Int,
    @SerializedName("AnswerList") val answerList: List<ChildClassical>,
    @SerializedName("Result") val result: Int,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: type, num, list, Result, StuID,
     * stuName.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<ChildClassical>().apply {
            // A size of 2 consumes two child records before Result is read; a size of 0 leaves the
            // list empty.
            repeat(parcel.readInt()) {
                add(ChildClassical.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(num)
        parcel.writeInt(answerList.size)
        answerList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(result)
        parcel.writeString(stuID)
        parcel.writeString(stuName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Classical> {
        override fun createFromParcel(parcel: Parcel): Classical {
            return Classical(parcel)
        }

        override fun newArray(size: Int): Array<Classical?> {
            return arrayOfNulls(size)
        }
    }
}
