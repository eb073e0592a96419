package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description: 题目实体数据
 */
data class Item(
    val AudioPath: String,
    val EvalScore: Double,
    val ImagePath: String,
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<StuAnswer>,
    val ItemIndex: Int,
    var ItemOptionList: List<ChildOption>,
    val ItemSortIndex: String,
    var mExpanded: Boolean = false,
    var Rate: String,
    val ScoreRate: Double,
    var Size: Int,
    val SortIndex: Int,
    val State: Int,
    val StuAnswer: String,
    var StuCount: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
) : IExpandable<ChildOption>, MultiItemEntity, Parcelable {

    /**
     * The option list is the child level, so expanding this row shows its options.
     */
    override fun getSubItems(): List<ChildOption> = this.ItemOptionList

    override fun isExpanded(): Boolean = this.mExpanded

    override fun setExpanded(expanded: Boolean) {
        this.mExpanded = expanded
    }

    /**
     * Every item reports view type 0 and level 0, so the adapter treats all items as one kind at
     * the top level.
     */
    override fun getItemType(): Int = 0

    override fun getLevel(): Int = 0

    /**
     * Must mirror createFromParcel step for step; a change in order or type here misreads every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AudioPath)
        parcel.writeDouble(EvalScore)
        parcel.writeString(ImagePath)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (IsRemark) 1 else 0)
        parcel.writeString(ItemAnalysis)
        parcel.writeString(ItemAnswer)
        // Count first, then each element, so the reader knows how many to rebuild; an empty list
        // writes just 0.
        parcel.writeInt(ItemAskList.size)
        ItemAskList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(ItemIndex)
        parcel.writeInt(ItemOptionList.size)
        ItemOptionList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(ItemSortIndex)
        // Expansion state is parceled too, so an open row stays open after being restored.
        parcel.writeInt(if (mExpanded) 1 else 0)
        parcel.writeString(Rate)
        parcel.writeDouble(ScoreRate)
        parcel.writeInt(Size)
        parcel.writeInt(SortIndex)
        parcel.writeInt(State)
        parcel.writeString(StuAnswer)
        parcel.writeString(StuCount)
        parcel.writeDouble(TotalScore)
        parcel.writeInt(WrittingAnswerType)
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
            // A count of zero skips the loop; a negative count would make the ArrayList
            // constructor throw.
            val askList = ArrayList<StuAnswer>(askCount)
            while (askCount != 0) {
                askList.add(com.zenreren.znbkxx.teacher.model.data.StuAnswer.CREATOR.createFromParcel(parcel) as StuAnswer)
                askCount--
            }
            val itemIndex = parcel.readInt()
            var optionCount = parcel.readInt()
            val optionList = ArrayList<ChildOption>(optionCount)
            while (optionCount != 0) {
                optionList.add(ChildOption.CREATOR.createFromParcel(parcel) as ChildOption)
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
