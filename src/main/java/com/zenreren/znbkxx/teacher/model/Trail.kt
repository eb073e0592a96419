package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One point of a student's history-score trail (HistoryScoreTrailInfo's day, week and month
 * lists): papers answered, the current index and the predicted score at that time.
 */
data class Trail(
    @SerializedName("AnsweredPaperNum") val answeredPaperNum: Float,
    @SerializedName("CurrentIndex") val currentIndex: Float,
    @SerializedName("PredictedScore") val predictedScore: Float,
    @SerializedName("TimeInfo") val timeInfo: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(answeredPaperNum)
        parcel.writeFloat(currentIndex)
        parcel.writeFloat(predictedScore)
        parcel.writeString(timeInfo)
    }

    companion object CREATOR : Parcelable.Creator<Trail> {
        override fun createFromParcel(parcel: Parcel) =
            Trail(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Trail?> = arrayOfNulls(size)
    }
}
