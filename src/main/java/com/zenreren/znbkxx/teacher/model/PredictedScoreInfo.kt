package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * 预计成绩比
 */
data class PredictedScoreInfo(
    val FullScore: Int,
    val PersonScore: Int,
    val ScoreChange: BigDecimal,
    val TrastClassAvgScore: Int,
    val TrastClassMaxScore:Int,
    val TrastGradeAvgScore: Int,
    val TrastGradeMaxScore: Int
) :Parcelable{



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(FullScore)
            writeInt(PersonScore)
            // BigDecimal goes through Java serialization, so its exact value and scale survive
            // (1.50 stays 1.50). It is the third value written and must be the third value read.
            writeSerializable(ScoreChange)
            writeInt(TrastClassAvgScore)
            writeInt(TrastClassMaxScore)
            writeInt(TrastGradeAvgScore)
            writeInt(TrastGradeMaxScore)
        }
    }

    companion object CREATOR : Parcelable.Creator<PredictedScoreInfo> {
        override fun createFromParcel(parcel: Parcel): PredictedScoreInfo {
            return PredictedScoreInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PredictedScoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
