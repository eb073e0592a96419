package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class CognitiveIndexInfo(
    val ClassRank: Int,
    val CognitiveGradeName: String,
    val CognitiveLevel: Int,
    val FullIndex: Int,
    val GradeRank: Int,
    val IndexChange:BigDecimal,
    val PersonIndex:BigDecimal,
    val TrastClassAvgIndex:BigDecimal,
    val TrastClassMaxIndex:BigDecimal,
    val TrastGradeAvgIndex:BigDecimal,
    val TrastGradeMaxIndex:BigDecimal
):Parcelable{
    /**
     * Write order must match createFromParcel exactly, because values are read back by position.
     * Reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeInt(ClassRank)
            it.writeString(CognitiveGradeName)
            it.writeInt(CognitiveLevel)
            it.writeInt(FullIndex)
            it.writeInt(GradeRank)
            // BigDecimal goes through Java serialization, so its scale survives the round trip.
            it.writeSerializable(IndexChange)
            it.writeSerializable(PersonIndex)
            it.writeSerializable(TrastClassAvgIndex)
            it.writeSerializable(TrastClassMaxIndex)
            it.writeSerializable(TrastGradeAvgIndex)
            it.writeSerializable(TrastGradeMaxIndex)
        }
    }

    override fun describeContents(): Int =0

    class Creator : Parcelable.Creator<CognitiveIndexInfo> {
        /**
         * readString()!! throws if the string slot holds null.
         */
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
