/*
 * Carries a student's ID and name from JSON and through Android Parcels. The ID is written before
 * the name, and CREATOR reads them back in that order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class NotReviewed(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String
) : Parcelable {


    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stuID)
        writeString(stuName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotReviewed> = object : Parcelable.Creator<NotReviewed> {
            override fun createFromParcel(source: Parcel): NotReviewed =
                NotReviewed(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<NotReviewed?> = arrayOfNulls(size)
        }
    }
}
