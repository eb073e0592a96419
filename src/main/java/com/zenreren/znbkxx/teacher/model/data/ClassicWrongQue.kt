/*
 * Describes a wrong question for Gson parsing and makes it Parcelable so it can be carried in a
 * Bundle or Intent. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and the CREATOR companion ties the two together for the framework. Equality and
 * hashing depend only on quesID, so two instances with the same ID but different stats collapse to
 * one in sets and map keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * 班级经典错题实体类
 */
data class ClassicWrongQue(
    @SerializedName("Brief") val brief: String,
    @SerializedName("LoseRate") val loseRate: Double,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("RecordTime") val recordTime: String,
    val UseTime: String,
    @SerializedName("WeakZSDNum") val weakZSDNum: Int
) : Parcelable {
    /**
     * Each readString result is asserted with !!, so a null string in the parcel throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brief)
        parcel.writeDouble(loseRate)
        parcel.writeString(paperName)
        parcel.writeString(quesID)
        parcel.writeString(recordTime)
        parcel.writeString(UseTime)
        parcel.writeInt(weakZSDNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 重写equals,判断quesId是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects null, because other?.javaClass is then null and cannot
        // equal this class.
        if (javaClass != other?.javaClass) return false
        other as ClassicWrongQue
        return quesID == other.quesID
    }

    // 与equals保持一致，只依据QuesID
    override fun hashCode(): Int {
        return quesID.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<ClassicWrongQue> {
        override fun createFromParcel(parcel: Parcel): ClassicWrongQue {
            return ClassicWrongQue(parcel)
        }

        override fun newArray(size: Int): Array<ClassicWrongQue?> {
            return arrayOfNulls(size)
        }
    }
}
