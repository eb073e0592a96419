package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class CognitiveAbilityX(
    val ExcellentSkillScore: Double,
    val PerSkillScore: Double,
    val DayTime: String,
    val TotalSkillScore: Double
): Parcelable {

    /**
     * Order is double, double, string, double. createFromParcel must read the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(ExcellentSkillScore)
        parcel.writeDouble(PerSkillScore)
        parcel.writeString(DayTime)
        parcel.writeDouble(TotalSkillScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CognitiveAbilityX> {
        override fun createFromParcel(parcel: Parcel): CognitiveAbilityX {
            return CognitiveAbilityX(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )

        }

        override fun newArray(size: Int): Array<CognitiveAbilityX?> {
            return arrayOfNulls(size)
        }
    }
}
