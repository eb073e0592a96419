/*
 * Carries ranks and index figures that Gson fills from JSON, and that move between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the nested
 * Creator reads them back in that same order, so the two lists must change together.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class CognitiveIndexInfo(
    @SerializedName("ClassRank") val classRank: Int,
    @SerializedName("CognitiveGradeName") val cognitiveGradeName: String,
    val CognitiveLevel: Int,
    @SerializedName("FullIndex") val fullIndex: Int,
    @SerializedName("GradeRank") val gradeRank: Int,
    @SerializedName("IndexChange") val indexChange:BigDecimal,
    @SerializedName("PersonIndex") val personIndex:BigDecimal,
    @SerializedName("TrastClassAvgIndex") val trastClassAvgIndex:BigDecimal,
    @SerializedName("TrastClassMaxIndex") val trastClassMaxIndex:BigDecimal,
    @SerializedName("TrastGradeAvgIndex") val trastGradeAvgIndex:BigDecimal,
    @SerializedName("TrastGradeMaxIndex") val trastGradeMaxIndex:BigDecimal
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeInt(classRank)
            it.writeString(cognitiveGradeName)
            // CognitiveLevel has no SerializedName, so Gson matches it to the JSON key by the
            // field name itself.
            it.writeInt(CognitiveLevel)
            it.writeInt(fullIndex)
            it.writeInt(gradeRank)
            // BigDecimal values go through Java serialization, so their exact digits and scale
            // come back unchanged rather than rounded like a double.
            it.writeSerializable(indexChange)
            it.writeSerializable(personIndex)
            it.writeSerializable(trastClassAvgIndex)
            it.writeSerializable(trastClassMaxIndex)
            it.writeSerializable(trastGradeAvgIndex)
            it.writeSerializable(trastGradeMaxIndex)
        }
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int =0

    class Creator : Parcelable.Creator<CognitiveIndexInfo> {
        override fun createFromParcel(`in`: Parcel): CognitiveIndexInfo {
            return CognitiveIndexInfo(
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<CognitiveIndexInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CognitiveIndexInfo> = Creator()
    }
}
