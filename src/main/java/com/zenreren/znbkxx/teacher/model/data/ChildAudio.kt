package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class ChildAudio(
    val Path: String,
    val TimeLength: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Path then TimeLength with no header; Child embeds this inline, so createFromParcel must read
     * in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Path)
        dest.writeInt(TimeLength)
    }

    companion object CREATOR : Parcelable.Creator<ChildAudio> {
        override fun createFromParcel(source: Parcel): ChildAudio {
            return ChildAudio(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<ChildAudio?> {
            return arrayOfNulls(size)
        }

    }

}
