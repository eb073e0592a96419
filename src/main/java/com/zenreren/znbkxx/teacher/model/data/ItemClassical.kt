/*
 * Holds one graded question item that Gson parses from JSON through its SerializedName keys, and
 * that can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. The nested answer list is
 * stored as a count followed by each answer's own parcel data.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ItemClassical(
    @SerializedName("AudioPath") val audioPath: String,
    @SerializedName("EvalScore") val evalScore: Double,
    @SerializedName("ImagePath") var imagePath: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<StuAnswer>,
    @SerializedName("ItemIndex") val itemIndex: Int,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("State") val state: Int,
    @SerializedName("StuAnswer") var stuAnswer: String,
    @SerializedName("TotalScore") val totalScore: Double,
    @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioPath)
        parcel.writeDouble(evalScore)
        parcel.writeString(imagePath)
        parcel.writeString(itemAnswer)
        // The size is written first so createFromParcel knows how many answers to read back. With
        // three answers, the parcel holds 3 and then three StuAnswer records.
        parcel.writeInt(ItemAskList.size)
        ItemAskList.forEach {
            // Each answer writes its fields inline into this same parcel, so they sit between the
            // size and itemIndex.
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(itemIndex)
        parcel.writeDouble(scoreRate)
        parcel.writeInt(state)
        parcel.writeString(stuAnswer)
        parcel.writeDouble(totalScore)
        parcel.writeInt(writtingAnswerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemClassical> {
        override fun createFromParcel(parcel: Parcel): ItemClassical {
            // Reads must follow the exact order of writeToParcel. A null string at any of these
            // positions throws instead of giving null.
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

        /**
         * The platform calls this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ItemClassical?> {
            return arrayOfNulls(size)
        }
    }
}
