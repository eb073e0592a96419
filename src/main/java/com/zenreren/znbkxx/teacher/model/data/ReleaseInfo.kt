/*
 * Carries a release's result flag with a list of ClassEffective entries, parsed from JSON and
 * passed as a Parcelable. writeToParcel writes the flag as an int, then the list size, then each
 * entry, and the parcel constructor reads them back in that order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ReleaseInfo(@SerializedName("ReleaseResult") val releaseResult:Boolean, @SerializedName("ClassEffectiveList") val classEffectiveList:ArrayList<ClassEffective>):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt()!=0,
        arrayListOf<ClassEffective>().apply{
            var size = parcel.readInt()
            // Counts down to zero, so a size of 2 reads two entries and a size of 0 yields an
            // empty list.
            while (size!=0){
                add(ClassEffective.CREATOR.createFromParcel(parcel))
                size--
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(releaseResult) 1 else 0)
        parcel.writeInt(classEffectiveList.size)
        classEffectiveList.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReleaseInfo> {
        override fun createFromParcel(parcel: Parcel): ReleaseInfo {
            return ReleaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<ReleaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
