package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class Ques(
    val AnswerDate: String,
    val GenreID: String,
    val GenreName: String,
    val IsComment: Int,
    val IsSpeak: Int,
    val LossRate: Double,
    val QuesID: String,
    val TypeName: String,
    val TypeNo: String
) : Parcelable {

    /**
     * Write order must match the read order in Creator; moving, adding or dropping a field on one
     * side only shifts every later value read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AnswerDate)
        parcel.writeString(GenreID)
        parcel.writeString(GenreName)
        parcel.writeInt(IsComment)
        parcel.writeInt(IsSpeak)
        parcel.writeDouble(LossRate)
        parcel.writeString(QuesID)
        parcel.writeString(TypeName)
        parcel.writeString(TypeNo)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Ques> {
        override fun createFromParcel(parcel: Parcel): Ques {
            // Fields are read in the same order writeToParcel writes them
            return Ques(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Ques?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ques> = Creator()
    }

}
