/*
 * Holds a Gson-mapped marking record and flattens it into an Android Parcel. writeToParcel writes
 * six scalar fields and then a length-prefixed list of Type entries, and Creator reads them back
 * in the same order, rebuilding the list from that count.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class QuesMarkInfor( @SerializedName("CourseClassName") val courseClassName: String,
                          @SerializedName("PaperID") val paperID: String,
                          @SerializedName("PaperName") val paperName: String,
                          @SerializedName("CurrentIndex") val currentIndex:Int,
                          @SerializedName("SetID") val setID:String,
                          @SerializedName("SetName") val setName:String,
                          @SerializedName("TypeList") val typeList: List<Type>):Parcelable
{


    override fun describeContents(): Int
    {
        return 0
    }

    // Field order here is the parcel format: createFromParcel must read in exactly this sequence,
    // or every later value is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(courseClassName)
        parcel.writeString(paperID)
        parcel.writeString(paperName)
        parcel.writeInt(currentIndex)
        parcel.writeString(setID)
        parcel.writeString(setName)
        // The count goes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(typeList.size)
        for (item in typeList)
        {
            item.writeToParcel(parcel,0)
        }

    }


    class Creator : Parcelable.Creator<QuesMarkInfor>
    {
        override fun createFromParcel(parcel: Parcel): QuesMarkInfor
        {
            // A null string read back becomes an empty string, so the non-null constructor
            // parameters are always satisfied.
            val pCourseClassName = parcel.readString() ?: ""
            val pPaperID = parcel.readString() ?: ""
            val pPaperName = parcel.readString() ?: ""
            val pCurrentIndex = parcel.readInt()
            val pSetID = parcel.readString() ?: ""
            val pSetName = parcel.readString() ?: ""
            val size=parcel.readInt()
            // Capacity is preset from the count; for example, a count of 3 makes the loop below
            // call Type.CREATOR three times.
            val pTypeList =ArrayList<Type>(size)
            for (i in 0 until size)
            {
                pTypeList.add(Type.CREATOR.createFromParcel(parcel))
            }

            return QuesMarkInfor(pCourseClassName,pPaperID,pPaperName,pCurrentIndex,pSetID,pSetName,pTypeList)
        }

        override fun newArray(size: Int): Array<QuesMarkInfor?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<QuesMarkInfor> = Creator()
    }
}
