/*
 * Holds three efficiency values and a day label read from JSON. It is made Parcelable by writing
 * the fields in declaration order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class EfficiencyX(
    @SerializedName("ExcellentEfficiency") val excellentEfficiency: Double,
    @SerializedName("PerEfficiency") val perEfficiency: Double,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("TotalEfficiency") val totalEfficiency: Double
) : android.os.Parcelable {
    override fun describeContents(): kotlin.Int = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: kotlin.Int) {
        parcel.writeDouble(excellentEfficiency)
        parcel.writeDouble(perEfficiency)
        parcel.writeString(dayTime)
        parcel.writeDouble(totalEfficiency)
    }

    companion object CREATOR : android.os.Parcelable.Creator<EfficiencyX> {
        override fun createFromParcel(parcel: android.os.Parcel): EfficiencyX {
            // Values are read back in the order writeToParcel wrote them: double, double, string,
            // double. Changing the order on only one side shifts every later value.
            return EfficiencyX(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: kotlin.Int): Array<EfficiencyX?> {
            return arrayOfNulls(size)
        }
    }
}
