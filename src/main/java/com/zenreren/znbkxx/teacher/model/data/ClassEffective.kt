/*
 * Carries a course class's effectiveness figures from Gson-parsed JSON, all kept as Strings. As a
 * Parcelable, it writes and reads its seven fields in one fixed order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ClassEffective(
        @SerializedName("CourseClassID") val courseClassID: String,
        @SerializedName("CourseClassName") val courseClassName: String,
        @SerializedName("KlgRate") val klgRate: String,
        @SerializedName("KlgContributionRate") val klgContributionRate: String,
        val ZsdRate: String,
        @SerializedName("ContributionRate") val contributionRate: String,
        @SerializedName("RecordEffective") val recordEffective: String
) : Parcelable {
    /**
     * Each readString()!! matches one writeString in writeToParcel by position, so reordering
     * either side swaps values between fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseClassID)
        parcel.writeString(courseClassName)
        parcel.writeString(klgRate)
        parcel.writeString(klgContributionRate)
        parcel.writeString(ZsdRate)
        parcel.writeString(contributionRate)
        parcel.writeString(recordEffective)
    }

    /**
     * Returning 0 tells Android that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassEffective> {
        override fun createFromParcel(parcel: Parcel): ClassEffective {
            return ClassEffective(parcel)
        }

        override fun newArray(size: Int): Array<ClassEffective?> {
            return arrayOfNulls(size)
        }
    }
}
