package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

data class Child(
    val AudioPath: String,
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildAudio: ChildAudio,
    val ChildDisplay: String,
    val ChildIndex: Int,
    val ChildOptionList: List<ChildOption>,
    val ChildSectionName: String,
    val EvalScore: Double,
    val ImagePath: String,
    val ItemList: List<Item>,
    val ScoreRate: Double,
    val SortIndexType: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel keeps values by position only, so this order must match createFromParcel exactly; any
     * change here not mirrored there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(AudioPath)
        dest.writeString(ChildAnalysis)
        dest.writeString(ChildAnswer)
        dest.writeInt(ChildAnswerType)
        dest.writeString(ChildAsk)
        // Written inline with no type tag or null marker, so the reader must call
        // ChildAudio.createFromParcel at this same position.
        ChildAudio.writeToParcel(dest, 0)
        dest.writeString(ChildDisplay)
        dest.writeInt(ChildIndex)
        // Count first, then the options back to back: two options write 2 and two ChildOption
        // records, read back as a list of size 2.
        dest.writeInt(ChildOptionList.size)
        ChildOptionList.forEach { childOption -> childOption.writeToParcel(dest, 0) }
        dest.writeString(ChildSectionName)
        dest.writeDouble(EvalScore)
        dest.writeString(ImagePath)
        dest.writeInt(ItemList.size)
        ItemList.forEach { item ->
            item.writeToParcel(dest, 0)
        }
        dest.writeDouble(ScoreRate)
        dest.writeInt(SortIndexType)
        dest.writeInt(State)
        dest.writeString(StuAnswer)
        dest.writeDouble(TotalScore)
        dest.writeInt(WrittingAnswerType)
    }

    companion object CREATOR : Parcelable.Creator<Child> {
        override fun createFromParcel(source: Parcel): Child {
            // Each readString()!! throws if that slot holds null; the non-null String fields
            // written above never put one there.
            return Child(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                ChildAudio.createFromParcel(source),
                source.readString()!!,
                source.readInt(),
                MutableList(source.readInt()) {
                    ChildOption.createFromParcel(source)
                },

                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                MutableList(source.readInt()) {
                    Item.createFromParcel(source)
                },
                source.readDouble(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readDouble(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }

    }
}
