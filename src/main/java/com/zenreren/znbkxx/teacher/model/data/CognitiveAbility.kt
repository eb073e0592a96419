/*
 * Carries one skill's score and efficiency figures, filled from JSON by Gson through the
 * SerializedName keys, and copies them through an Android Parcel. Fields are stored by position,
 * with no names, so writeToParcel and createFromParcel must keep the same order of six doubles and
 * one string.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CognitiveAbility(
    @SerializedName("ExcellentEfficiency") val excellentEfficiency: Double,
    @SerializedName("ExcellentSkillScore") val excellentSkillScore: Double,
    @SerializedName("PerEfficiency") val perEfficiency: Double,
    @SerializedName("PerSkillScore") val perSkillScore: Double,
    @SerializedName("SkillName") val skillName: String,
    @SerializedName("TotalEfficiency") val totalEfficiency: Double,
    @SerializedName("TotalSkillScore") val totalSkillScore: Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(excellentEfficiency)
        parcel.writeDouble(excellentSkillScore)
        parcel.writeDouble(perEfficiency)
        parcel.writeDouble(perSkillScore)
        // The string is fifth; moving it in one method but not the other would misread every
        // double after it.
        parcel.writeString(skillName)
        parcel.writeDouble(totalEfficiency)
        parcel.writeDouble(totalSkillScore)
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
