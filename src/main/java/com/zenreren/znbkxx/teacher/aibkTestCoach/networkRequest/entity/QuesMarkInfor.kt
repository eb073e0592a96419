package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import android.os.Parcel
import android.os.Parcelable

data class QuesMarkInfor( val CourseClassName: String,
                          val PaperID: String,
                          val PaperName: String,
                          val CurrentIndex:Int,
                          val SetID:String,
                          val SetName:String,
                          val TypeList: List<Type>):Parcelable
{


    override fun describeContents(): Int
    {
        return 0
    }

    // Order must match createFromParcel; parcels carry no field names, so any mismatch shifts
    // every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(CourseClassName)
        parcel.writeString(PaperID)
        parcel.writeString(PaperName)
        parcel.writeInt(CurrentIndex)
        parcel.writeString(SetID)
        parcel.writeString(SetName)
        // Count first, so the reader knows how many Type entries follow.
        parcel.writeInt(TypeList.size)
        for (item in TypeList)
        {
            item.writeToParcel(parcel,0)
        }

    }


    class Creator : Parcelable.Creator<QuesMarkInfor>
    {
        override fun createFromParcel(parcel: Parcel): QuesMarkInfor
        {
            val pCourseClassName = parcel.readString()
            val pPaperID = parcel.readString()
            val pPaperName = parcel.readString()
            val pCurrentIndex = parcel.readInt()
            val pSetID = parcel.readString()
            val pSetName = parcel.readString()
            val size=parcel.readInt()
            val pTypeList =ArrayList<Type>(size)
            for (i in 0 until size)
            {
                // Relies on Type.CREATOR reading exactly what Type.writeToParcel wrote.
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
        // Android finds the creator through a static CREATOR field; @JvmField makes it one rather
        // than a getter.
        @JvmField
        val CREATOR: Parcelable.Creator<QuesMarkInfor> = Creator()
    }
}
