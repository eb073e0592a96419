/*
 * Holds a predicted score comparison: the full score, the person's score, the score change as a
 * BigDecimal, and class and grade averages and maximums. Gson fills it from JSON by key, and the
 * object travels as a Parcelable. Its parcel form is two ints, then the serialized BigDecimal,
 * then four ints, and createFromParcel must read them in that same order.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * 预计成绩比
 */
data class PredictedScoreInfo(
    @SerializedName("FullScore") val fullScore: Int,
    @SerializedName("PersonScore") val personScore: Int,
    @SerializedName("ScoreChange") val scoreChange: BigDecimal,
    @SerializedName("TrastClassAvgScore") val trastClassAvgScore: Int,
    @SerializedName("TrastClassMaxScore") val trastClassMaxScore:Int,
    @SerializedName("TrastGradeAvgScore") val trastGradeAvgScore: Int,
    @SerializedName("TrastGradeMaxScore") val trastGradeMaxScore: Int
) :Parcelable{



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(fullScore)
            writeInt(personScore)
            // Parcel has no direct BigDecimal writer, so the value goes through Java
            // serialization, which keeps its exact scale, such as 1.50 rather than 1.5.
            writeSerializable(scoreChange)
            writeInt(trastClassAvgScore)
            writeInt(trastClassMaxScore)
            writeInt(trastGradeAvgScore)
            writeInt(trastGradeMaxScore)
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
