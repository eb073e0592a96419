/*
 * Carries three lists of Trail entries, for days, months and weeks, filled by Gson from the
 * DayList, MonthList and WeekList keys and moved between Android components as a Parcelable.
 * writeToParcel writes each list as its size followed by every Trail's own parcel form, in day,
 * month, week order. createFromParcel reads them back in exactly that order, so the two methods
 * must always change together.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/***
 * 历史用户成绩变化表
 */
data class HistoryScoreTrailInfo(
    @SerializedName("DayList") val dayList: MutableList<Trail>,
    @SerializedName("MonthList") val monthList: MutableList<Trail>,
    @SerializedName("WeekList") val weekList: MutableList<Trail>
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The size comes before the items so the reader knows how many Trail records to pull
            // back; two day entries give the int 2 followed by two Trail blocks.
            writeInt(dayList.size)
            for(day in dayList){
                day.writeToParcel(parcel,0)
            }
            writeInt(monthList.size)
            for(month in monthList){
                month.writeToParcel(parcel,0)
            }
            writeInt(weekList.size)
            for(week in weekList){
                week.writeToParcel(parcel,0)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<HistoryScoreTrailInfo> {
        override fun createFromParcel(parcel: Parcel): HistoryScoreTrailInfo? {
            // A size of zero yields an empty list, because the exclusive range 0 until 0 runs no
            // reads.
            var dayListSize:Int = parcel.readInt()
            var dayList:MutableList<Trail> = mutableListOf()
            for (i in 0 until  dayListSize){
                var day = Trail.createFromParcel(parcel)
                dayList.add(day)
            }
            var monthListSize:Int = parcel.readInt()
            var monthList:MutableList<Trail> = mutableListOf()
            for (i in 0 until  monthListSize){
                var month= Trail.createFromParcel(parcel)
                monthList.add(month)
            }
            var weekListSize:Int = parcel.readInt()
            var weekList:MutableList<Trail> = mutableListOf()
            for (i in 0 until  weekListSize){
                var week=Trail.createFromParcel(parcel)
                weekList.add(week)
            }
            // The returned object holds freshly built mutable lists rather than the lists that
            // were written.
            return HistoryScoreTrailInfo(dayList,monthList,weekList)
        }


        override fun newArray(size: Int): Array<HistoryScoreTrailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
