/*
 * Holds a detail record that Gson fills from JSON keys such as CognitiveList and Score, and that
 * can travel between Android components as a Parcelable. Bad, Good and Just have no annotation, so
 * Gson matches them by property name. The secondary constructor rebuilds an instance by reading
 * values in the order writeToParcel writes them, with the nested CognitiveList stored inline in
 * the same parcel.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PlatesDetailInfo(
    val Bad: String,
    @SerializedName("CognitiveList") val cognitiveList: CognitiveList,
    val Good: String,
    @SerializedName("GreatRate") val greatRate: Int,
    val Just: String,
    @SerializedName("Score") val score: Int,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("UnstudyCognitiveCount") val unstudyCognitiveCount: Int,
    @SerializedName("WeakUp") val weakUp: Int
):Parcelable{
    /**
     * Reads must follow writeToParcel's sequence exactly, because strings and ints carry no tags;
     * swapping one pair would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        com.zenreren.znbkxx.teacher.model.data.CognitiveList.CREATOR.createFromParcel(parcel) as com.zenreren.znbkxx.teacher.model.data.CognitiveList,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Bad)
        cognitiveList.writeToParcel(parcel, 0)
        parcel.writeString(Good)
        parcel.writeInt(greatRate)
        parcel.writeString(Just)
        parcel.writeInt(score)
        parcel.writeString(typeNo)
        parcel.writeInt(unstudyCognitiveCount)
        parcel.writeInt(weakUp)
    }

    /**
     * Android finds this creator by the CREATOR name when rebuilding single instances or arrays.
     */
    companion object CREATOR : Parcelable.Creator<PlatesDetailInfo> {
        override fun createFromParcel(parcel: Parcel): PlatesDetailInfo {
            return PlatesDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<PlatesDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
