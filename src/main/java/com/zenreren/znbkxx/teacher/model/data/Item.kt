/*
 * Models one item that Gson fills from JSON and that the com.chad adapter library can show as an
 * expandable row, with its ChildOption entries as the child rows. The IExpandable methods expose
 * itemOptionList as the sub-items and keep the open or closed state in the mutable mExpanded, so
 * the adapter can toggle it. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, including the two nested lists, whose elements are written and read by the StuAnswer and
 * ChildOption parcel routines.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description: 题目实体数据
 */
data class Item(
    @SerializedName("AudioPath") val audioPath: String,
    @SerializedName("EvalScore") val evalScore: Double,
    @SerializedName("ImagePath") val imagePath: String,
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<StuAnswer>,
    @SerializedName("ItemIndex") val itemIndex: Int,
    @SerializedName("ItemOptionList") var itemOptionList: List<ChildOption>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    var mExpanded: Boolean = false,
    @SerializedName("Rate") var rate: String,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("Size") var size: Int,
    @SerializedName("SortIndex") val sortIndex: Int,
    @SerializedName("State") val state: Int,
    @SerializedName("StuAnswer") val stuAnswer: String,
    @SerializedName("StuCount") var stuCount: String,
    @SerializedName("TotalScore") val totalScore: Double,
    @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
) : IExpandable<ChildOption>, MultiItemEntity, Parcelable {

    /**
     * Returns the current option list, so reassigning itemOptionList changes what the adapter
     * expands into.
     */
    override fun getSubItems(): List<ChildOption> = this.itemOptionList

    override fun isExpanded(): Boolean = this.mExpanded

    override fun setExpanded(expanded: Boolean) {
        this.mExpanded = expanded
    }

    /**
     * Every Item reports type 0 and level 0, so all instances share one view type and sit at the
     * top expansion level.
     */
    override fun getItemType(): Int = 0

    override fun getLevel(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioPath)
        parcel.writeDouble(evalScore)
        parcel.writeString(imagePath)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (IsRemark) 1 else 0)
        parcel.writeString(itemAnalysis)
        parcel.writeString(itemAnswer)
        // The count is written before the elements so that createFromParcel knows how many
        // StuAnswer records to read. Each element is written with flags 0.
        parcel.writeInt(ItemAskList.size)
        ItemAskList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(itemIndex)
        parcel.writeInt(itemOptionList.size)
        itemOptionList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(itemSortIndex)
        // mExpanded is parcelled too, so a restored Item comes back in the same expanded state. As
        // a constructor property it also takes part in the data-class equals and hashCode.
        parcel.writeInt(if (mExpanded) 1 else 0)
        parcel.writeString(rate)
        parcel.writeDouble(scoreRate)
        parcel.writeInt(size)
        parcel.writeInt(sortIndex)
        parcel.writeInt(state)
        parcel.writeString(stuAnswer)
        parcel.writeString(stuCount)
        parcel.writeDouble(totalScore)
        parcel.writeInt(writtingAnswerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            val audioPath = parcel.readString()!!
            val evalScore = parcel.readDouble()
            val imagePath = parcel.readString()!!
            val isRemark = parcel.readInt() != 0
            val itemAnalysis = parcel.readString()!!
            val itemAnswer = parcel.readString()!!
            // Lists are written as a count followed by each element, without null markers
            var askCount = parcel.readInt()
            val askList = ArrayList<StuAnswer>(askCount)
            // Counts down to zero: with askCount 2 the loop reads two StuAnswer records and exits.
            // A negative count would already have made the ArrayList constructor throw
            // IllegalArgumentException.
            while (askCount != 0) {
                askList.add(com.zenreren.znbkxx.teacher.model.data.StuAnswer.CREATOR.createFromParcel(parcel))
                askCount--
            }
            val itemIndex = parcel.readInt()
            var optionCount = parcel.readInt()
            val optionList = ArrayList<ChildOption>(optionCount)
            while (optionCount != 0) {
                optionList.add(ChildOption.CREATOR.createFromParcel(parcel))
                optionCount--
            }
            val itemSortIndex = parcel.readString()!!
            val expanded = parcel.readInt() != 0
            val rate = parcel.readString()!!
            val scoreRate = parcel.readDouble()
            val size = parcel.readInt()
            val sortIndex = parcel.readInt()
            val state = parcel.readInt()
            val stuAnswer = parcel.readString()!!
            val stuCount = parcel.readString()!!
            val totalScore = parcel.readDouble()
            val writtingAnswerType = parcel.readInt()
            // The arguments are positional and must follow the constructor order, with expanded
            // landing in the mExpanded slot.
            return Item(
                audioPath, evalScore, imagePath, isRemark, itemAnalysis, itemAnswer, askList, itemIndex,
                optionList, itemSortIndex, expanded, rate, scoreRate, size, sortIndex, state, stuAnswer,
                stuCount, totalScore, writtingAnswerType
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
