/*
 * Holds one record that Gson fills from JSON keys such as FirstSelect and Code, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the ten constructor values in
 * declaration order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so the two must change together.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ImportKlg(
    @SerializedName("FirstSelect") var firstSelect: Int,
    @SerializedName("IsSelect") var isSelect: Int,
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    val RzScore: Double,
    val ScoreSize: Double,
    @SerializedName("TestRate") val testRate: Double,
    val TestReq: Double,
    @SerializedName("UniqueCode") val uniqueCode: String,
    @SerializedName("ZsdName") val zsdName: String,
) : Parcelable {

    /**
     * This order is the parcel layout: two ints, two strings, four doubles, two strings. A new
     * field needs a write appended here and a matching read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstSelect)
        parcel.writeInt(isSelect)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeDouble(RzScore)
        parcel.writeDouble(ScoreSize)
        parcel.writeDouble(testRate)
        parcel.writeDouble(TestReq)
        parcel.writeString(uniqueCode)
        parcel.writeString(zsdName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImportKlg> {
        override fun createFromParcel(parcel: Parcel): ImportKlg {
            // Each readString() result is asserted non-null with !!, so a null string in the
            // parcel throws instead of producing an object.
            return ImportKlg(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImportKlg?> {
            return arrayOfNulls(size)
        }
    }
}
