package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ItemClassical(
    val AudioPath: String,
    val EvalScore: Double,
    var ImagePath: String,
    val ItemAnswer: String,
    val ItemAskList: List<StuAnswer>,
    val ItemIndex: Int,
    val ScoreRate: Double,
    val State: Int,
    var StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
) : Parcelable {

    /**
     * A Parcel stores no field names, so this write order must match createFromParcel exactly. Add
     * or move a field in the same place on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AudioPath)
        parcel.writeDouble(EvalScore)
        parcel.writeString(ImagePath)
        parcel.writeString(ItemAnswer)
        // The size goes first so the reader knows how many StuAnswer records follow. An empty list
        // writes just 0 and nothing after it.
        parcel.writeInt(ItemAskList.size)
        ItemAskList.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(ItemIndex)
        parcel.writeDouble(ScoreRate)
        parcel.writeInt(State)
        parcel.writeString(StuAnswer)
        parcel.writeDouble(TotalScore)
        parcel.writeInt(WrittingAnswerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemClassical> {
        override fun createFromParcel(parcel: Parcel): ItemClassical {
            // The !! holds because every String property here is non-null, so a null string was
            // never written.
            val AudioPath = parcel.readString()!!
            val EvalScore = parcel.readDouble()
            val ImagePath = parcel.readString()!!
            val ItemAnswer = parcel.readString()!!
            val count = parcel.readInt()
            val itemAskList = ArrayList<StuAnswer>(count)
            for (i in 0 until count) {
                itemAskList.add(StuAnswer.createFromParcel(parcel))
            }
            val ItemIndex = parcel.readInt()
            val ScoreRate = parcel.readDouble()
            val State = parcel.readInt()
            val stuAnswer = parcel.readString()!!
            val TotalScore = parcel.readDouble()
            val WrittingAnswerType = parcel.readInt()
            return ItemClassical(
                AudioPath,
                EvalScore,
                ImagePath,
                ItemAnswer,
                itemAskList,
                ItemIndex,
                ScoreRate,
                State,
                stuAnswer,
                TotalScore,
                WrittingAnswerType
            )
        }

        override fun newArray(size: Int): Array<ItemClassical?> {
            return arrayOfNulls(size)
        }
    }
}
