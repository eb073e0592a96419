/*
 * Groups three lists of First items, filled from JSON by Gson, and moves them through an Android
 * Parcel. writeToParcel emits each list as a size followed by its items, in the order first,
 * second, third. createFromParcel rebuilds them in that exact order, so every size it reads lands
 * on the matching count.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CognitiveList(
    @SerializedName("FirstList") val firstList: List<First>,
    @SerializedName("SecondList") val secondList: List<First>,
    @SerializedName("ThirdList") val thirdList: List<First>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstList.size)
        // Each item is written with flags 0, not with the flags passed in.
        firstList.forEach { it1 -> it1.writeToParcel(parcel,0) }
        parcel.writeInt(secondList.size)
        secondList.forEach { it1 -> it1.writeToParcel(parcel,0) }
        parcel.writeInt(thirdList.size)
        thirdList.forEach { it1 -> it1.writeToParcel(parcel,0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CognitiveList> {
        override fun createFromParcel(parcel: Parcel): CognitiveList {
            val FirstList = mutableListOf<First>()
            // Counts down from the stored size: a size of 3 reads three First items, and a size of
            // 0 reads none and moves straight on to the next size.
            var firstList = parcel.readInt()
            while (firstList!=0){
                --firstList
                FirstList.add(First.CREATOR.createFromParcel(parcel))
            }


            val SecondList = mutableListOf<First>()
            var secondList = parcel.readInt()
            while (secondList!=0){
                --secondList
                SecondList.add(First.CREATOR.createFromParcel(parcel))
            }

            val ThirdList = mutableListOf<First>()
            var  thirdList = parcel.readInt()
            while (thirdList!=0){
                --thirdList
                ThirdList.add(First.CREATOR.createFromParcel(parcel))
            }
            // The lists built here are mutable but are exposed through the read-only List type.
            return CognitiveList(FirstList,SecondList,ThirdList
            )
        }

        override fun newArray(size: Int): Array<CognitiveList?> {
            return arrayOfNulls(size)
        }
    }
}
