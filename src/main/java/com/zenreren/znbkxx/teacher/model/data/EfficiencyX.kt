package com.zenreren.znbkxx.teacher.model.data

data class EfficiencyX(
    val ExcellentEfficiency: Double,
    val PerEfficiency: Double,
    val DayTime: String,
    val TotalEfficiency: Double
) : android.os.Parcelable {
    override fun describeContents(): kotlin.Int = 0

    /**
     * The field order here must match the reads in createFromParcel: three doubles around one
     * string.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: kotlin.Int) {
        parcel.writeDouble(ExcellentEfficiency)
        parcel.writeDouble(PerEfficiency)
        parcel.writeString(DayTime)
        parcel.writeDouble(TotalEfficiency)
    }

    companion object CREATOR : android.os.Parcelable.Creator<EfficiencyX> {
        override fun createFromParcel(parcel: android.os.Parcel): EfficiencyX {
            // readString() returns String?, so !! throws if a null string comes back; reads must
            // follow the write order.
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
