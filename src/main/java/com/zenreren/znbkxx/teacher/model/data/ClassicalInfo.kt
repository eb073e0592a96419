/*
 * Holds two lists parsed from JSON by Gson and lets them travel between Android components inside
 * a Parcel. Each list is written as a count followed by its items, and createFromParcel reads them
 * back in that same order, so the two methods must change together.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ClassicalInfo(
    @SerializedName("TeaClassicCase") val teaClassicCase: List<TeaClassicCase>,
    @SerializedName("StuClassicCase") val stuClassicCase: List<Classical>
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size written here is the counter createFromParcel counts down from; for example, two
        // teacher cases write 2 and then both items.
        parcel.writeInt(teaClassicCase.size)
        teaClassicCase.forEach { it1 -> it1.writeToParcel(parcel,0) }
        parcel.writeInt(stuClassicCase.size)
        stuClassicCase.forEach { it1 -> it1.writeToParcel(parcel,0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the class's static CREATOR field
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<ClassicalInfo> {
        override fun createFromParcel(parcel: Parcel): ClassicalInfo {
            val teaClassicCaseList = mutableListOf<TeaClassicCase>()
            var teaClassicCaseSize = parcel.readInt()
            // A count of 0 gives an empty list and leaves the parcel at the next size field.
            while (teaClassicCaseSize!=0){
                --teaClassicCaseSize
                teaClassicCaseList.add(TeaClassicCase.CREATOR.createFromParcel(parcel))
            }
            val StuClassicCase = mutableListOf<Classical>()
            var stuClassicCaseSize = parcel.readInt()
            while (stuClassicCaseSize!=0){
                --stuClassicCaseSize
                StuClassicCase.add(Classical.createFromParcel(parcel))
            }
            return ClassicalInfo(teaClassicCaseList,StuClassicCase )
        }

        override fun newArray(size: Int): Array<ClassicalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
