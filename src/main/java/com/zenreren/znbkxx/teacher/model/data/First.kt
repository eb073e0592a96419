/*
 * Holds the scores for one knowledge point, parsed by Gson, and implements Parcelable by hand so
 * instances can be passed in Intents or Bundles. writeToParcel and CREATOR must use the same field
 * order: double, string, double, double, string.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * describe：
 * ZsdString	String	知识点编码字符串
 * KlgUniqueID	String	知识点唯一ID
 * TestRate	Float	测试率
 */

data class First(
    @SerializedName("ExcellentScore") val excellentScore: Double,
    @SerializedName("KlgUniqueID") val klgUniqueID: String,
    @SerializedName("PersonalScore") val personalScore: Double,
    @SerializedName("TestRate") val testRate: Double,
    @SerializedName("ZsdString") val zsdString: String
) : Parcelable {

    /**
     * The order of these writes is the parcel layout, so it must match the order of the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(excellentScore)
        parcel.writeString(klgUniqueID)
        parcel.writeDouble(personalScore)
        parcel.writeDouble(testRate)
        parcel.writeString(zsdString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<First> = object : Parcelable.Creator<First> {
            override fun createFromParcel(parcel: Parcel): First {
                // Reads are positional and follow writeToParcel's order. A Parcel holding 1.0,
                // "k", 2.0, 3.0, "z" gives excellentScore 1.0, klgUniqueID "k" and zsdString "z".
                return First(
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<First?> {
                return arrayOfNulls(size)
            }
        }
    }
}
