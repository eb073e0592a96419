/*
 * An image reference and classic-case text, read by Gson and passed between Android components as
 * a Parcelable.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class TeaClassicCase(@SerializedName("Image") var image: String, @SerializedName("ClassicCase") var classicCase: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(classicCase)
    }

    class Creator : Parcelable.Creator<TeaClassicCase> {
        override fun createFromParcel(source: Parcel): TeaClassicCase {
            // Reads back in the order writeToParcel wrote, image then classicCase; a null string
            // throws here because of !!.
            return TeaClassicCase(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TeaClassicCase?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }


}
