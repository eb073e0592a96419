/*
 * Holds one student's progress state with ID and name, parsed by Gson and passed between Android
 * components as a Parcel.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class StuProgressInfo(@SerializedName("State") val state: Int,//进度
                           @SerializedName("StuID") val stuID: String,//学生ID
                           @SerializedName("StuName") val stuName: String) : Parcelable {//学生姓名

    /**
     * Writes the int first, then the ID and the name; createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        parcel.writeString(stuID)
        parcel.writeString(stuName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuProgressInfo> {
        override fun createFromParcel(parcel: Parcel): StuProgressInfo {
            // If this order and writeToParcel's differ, the state is misread or ID and name swap.
            return StuProgressInfo(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StuProgressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
