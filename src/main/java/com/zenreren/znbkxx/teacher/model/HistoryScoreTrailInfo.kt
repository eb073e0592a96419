package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable

/***
 * 历史用户成绩变化表
 */
data class HistoryScoreTrailInfo(
    val DayList: MutableList<Trail>,
    val MonthList: MutableList<Trail>,
    val WeekList: MutableList<Trail>
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by its entries, in Day, Month, Week order.
     * createFromParcel reads in the same order, so changing the order on one side breaks every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(DayList.size)
            for(day in DayList){
                // Trail entries are written directly, without a class name, so the read side must
                // call Trail.createFromParcel rather than a generic Parcelable reader.
                day.writeToParcel(parcel,0)
            }
            writeInt(MonthList.size)
            for(month in MonthList){
                month.writeToParcel(parcel,0)
            }
            writeInt(WeekList.size)
            for(week in WeekList){
                week.writeToParcel(parcel,0)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<HistoryScoreTrailInfo> {
        override fun createFromParcel(parcel: Parcel): HistoryScoreTrailInfo? {
            var dayListSize:Int = parcel.readInt()
            var dayList:MutableList<Trail> = mutableListOf()
            // A size of zero gives an empty list, not null.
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
            return HistoryScoreTrailInfo(dayList,monthList,weekList)
        }


        override fun newArray(size: Int): Array<HistoryScoreTrailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
