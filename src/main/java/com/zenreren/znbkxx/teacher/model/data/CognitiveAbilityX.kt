/*
 * Holds a day's skill scores from JSON and passes them through an Android Parcel by position:
 * double, double, string, double, read back in that same order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CognitiveAbilityX(
    @SerializedName("ExcellentSkillScore") val excellentSkillScore: Double,
    @SerializedName("PerSkillScore") val perSkillScore: Double,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("TotalSkillScore") val totalSkillScore: Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(excellentSkillScore)
        parcel.writeDouble(perSkillScore)
        // createFromParcel reads dayTime third, so any reorder here must be matched there.
        parcel.writeString(dayTime)
        parcel.writeDouble(totalSkillScore)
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
