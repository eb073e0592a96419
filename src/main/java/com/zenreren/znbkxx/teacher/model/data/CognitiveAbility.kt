package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class CognitiveAbility(
    val ExcellentEfficiency: Double,
    val ExcellentSkillScore: Double,
    val PerEfficiency: Double,
    val PerSkillScore: Double,
    val SkillName: String,
    val TotalEfficiency: Double,
    val TotalSkillScore: Double
): Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back by position. Reordering
     * either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(ExcellentEfficiency)
        parcel.writeDouble(ExcellentSkillScore)
        parcel.writeDouble(PerEfficiency)
        parcel.writeDouble(PerSkillScore)
        parcel.writeString(SkillName)
        parcel.writeDouble(TotalEfficiency)
        parcel.writeDouble(TotalSkillScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CognitiveAbility> {
        override fun createFromParcel(parcel: Parcel): CognitiveAbility {
            return CognitiveAbility(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CognitiveAbility?> {
            return arrayOfNulls(size)
        }
    }
}
