/*
 * Holds one selectable skill entry that Gson fills from JSON and that Android can pass between
 * components as a Parcelable, written and read field by field.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * MainContext
 * SourceUrl
 * Title
 */
data class AnswerSkillData(
    var isSelect: Boolean,
    @SerializedName("MainContext") val mainContext: String,
    val SourceUrl: String,
    @SerializedName("Title") val title: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isSelect is stored as an int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(mainContext)
        parcel.writeString(SourceUrl)
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<AnswerSkillData> {
        override fun createFromParcel(parcel: Parcel): AnswerSkillData {
            // Reads follow the exact write order; a null string in the parcel makes its !! throw.
            return AnswerSkillData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnswerSkillData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerSkillData> = Creator()
    }
}
