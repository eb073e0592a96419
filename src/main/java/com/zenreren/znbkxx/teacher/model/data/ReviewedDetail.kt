/*
 * Splits students' progress entries into those not yet reviewed and those reviewed, parsed from
 * JSON and passed as a Parcelable. Each list is written as its size followed by its
 * StuProgressInfo entries, with the not-reviewed list first. The parcel constructor must read in
 * that same order, since swapping the two blocks would put entries in the wrong list.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

//"ReviewedDetail":{"ReviewedList":[...],"NotReviewedList":[...]}
data class ReviewedDetail(
    @SerializedName("NotReviewedList") val notReviewedList: List<StuProgressInfo>,
    @SerializedName("ReviewedList") val reviewedList: List<StuProgressInfo>
):Parcelable{
    constructor(parcel: Parcel) : this(
        arrayListOf<StuProgressInfo>().apply {
            // The count comes before the entries: a count of 3 reads three StuProgressInfo
            // entries, and a count of 0 reads none.
            var size = parcel.readInt()
            while (size!=0){
                add(StuProgressInfo.CREATOR.createFromParcel(parcel))
                size--
            }
        },
        arrayListOf<StuProgressInfo>().apply {
            var size = parcel.readInt()
            while (size!=0){
                add(StuProgressInfo.CREATOR.createFromParcel(parcel))
                size--
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notReviewedList.size)
        notReviewedList.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(reviewedList.size)
        reviewedList.forEach {
            it.writeToParcel(parcel,0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewedDetail> {
        override fun createFromParcel(parcel: Parcel): ReviewedDetail {
            return ReviewedDetail(parcel)
        }

        override fun newArray(size: Int): Array<ReviewedDetail?> {
            return arrayOfNulls(size)
        }
    }
}
