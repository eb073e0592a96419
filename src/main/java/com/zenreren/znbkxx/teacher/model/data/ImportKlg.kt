package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class ImportKlg(
    var FirstSelect: Int,
    var IsSelect: Int,
    val Code: String,
    val Name: String,
    val RzScore: Double,
    val ScoreSize: Double,
    val TestRate: Double,
    val TestReq: Double,
    val UniqueCode: String,
    val ZsdName: String,
) : Parcelable {

    /**
     * Field order here is the wire format. createFromParcel reads the same types in the same
     * order, so adding, removing or reordering a field means changing both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(FirstSelect)
        parcel.writeInt(IsSelect)
        parcel.writeString(Code)
        parcel.writeString(Name)
        parcel.writeDouble(RzScore)
        parcel.writeDouble(ScoreSize)
        parcel.writeDouble(TestRate)
        parcel.writeDouble(TestReq)
        parcel.writeString(UniqueCode)
        parcel.writeString(ZsdName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImportKlg> {
        override fun createFromParcel(parcel: Parcel): ImportKlg {
            // The strings were written from non-null properties, so the !! only throws on a parcel
            // not produced by writeToParcel above.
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
