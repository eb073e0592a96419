package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class CognitiveList(
    val FirstList: List<First>,
    val SecondList: List<First>,
    val ThirdList: List<First>
): Parcelable {

    /**
     * Each list is written as a size, then its items, in First, Second, Third order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(FirstList.size)
        FirstList.forEach { it1 -> it1.writeToParcel(parcel,0) }
        parcel.writeInt(SecondList.size)
        SecondList.forEach { it1 -> it1.writeToParcel(parcel,0) }
        parcel.writeInt(ThirdList.size)
        ThirdList.forEach { it1 -> it1.writeToParcel(parcel,0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CognitiveList> {
        override fun createFromParcel(parcel: Parcel): CognitiveList {
            // All three lists hold First, so reading them out of write order would not fail. Items
            // would silently land in the wrong list.
            val FirstList = mutableListOf<First>()
            var firstList = parcel.readInt()
            while (firstList!=0){
                --firstList
                FirstList.add(First.createFromParcel(parcel))
            }


            val SecondList = mutableListOf<First>()
            var secondList = parcel.readInt()
            while (secondList!=0){
                --secondList
                SecondList.add(First.createFromParcel(parcel))
            }

            val ThirdList = mutableListOf<First>()
            var  thirdList = parcel.readInt()
            while (thirdList!=0){
                --thirdList
                ThirdList.add(First.createFromParcel(parcel))
            }
            return CognitiveList(FirstList,SecondList,ThirdList
            )
        }

        override fun newArray(size: Int): Array<CognitiveList?> {
            return arrayOfNulls(size)
        }
    }
}
