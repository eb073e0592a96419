package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Question type entry of a marking paper (QuesMarkInfor.TypeList); like TypeEval, its QuesList
 * holds the questions with their sort indexes. Goes to the answer sheet as a Parcelable list and
 * as a Serializable extra.
 */
data class Type(
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("IsRandomEval") val isRandomEval: Boolean,
    @SerializedName("QuesList") val quesList: List<Ques>,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
) : Parcelable, Serializable {

    override fun describeContents() = 0

    // Order must match CREATOR.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(genreID)
        parcel.writeString(genreName)
        parcel.writeInt(if (isRandomEval) 1 else 0)
        parcel.writeList(quesList)
        parcel.writeInt(typeIndex)
        parcel.writeString(typeName)
        parcel.writeString(typeNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                val genreID = parcel.readInt()
                val genreName = parcel.readString()!!
                val isRandomEval = parcel.readInt() != 0
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val quesList = parcel.readArrayList(Ques::class.java.classLoader) as List<Ques>
                return Type(genreID, genreName, isRandomEval, quesList, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
        }
    }
}
