/*
 * Holds an audio path and its time length from JSON, and flattens both into a Parcel as a string
 * followed by an int.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ChildAudio(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Child.writeToParcel calls this inline, so these two values sit in the middle of the parent's
     * parcel data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeInt(timeLength)
    }

    companion object CREATOR : Parcelable.Creator<ChildAudio> {
        override fun createFromParcel(source: Parcel): ChildAudio {
            // Reads the path and then the length, matching the write order. The !! throws if a
            // null path was written.
            return ChildAudio(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<ChildAudio?> {
            return arrayOfNulls(size)
        }

    }

}
