/*
 * Holds one sub-question record parsed from JSON by Gson through the SerializedName keys, and
 * flattens it into an Android Parcel and back. The writer and the creator share one field order,
 * and that order is the parcel format. The nested ChildAudio, ChildOption and Item records are
 * written inline by their own writers and read back by their own creators at the same positions.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Child(
    @SerializedName("AudioPath") val audioPath: String,
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildAudio") val childAudio: ChildAudio,
    @SerializedName("ChildDisplay") val childDisplay: String,
    @SerializedName("ChildIndex") val childIndex: Int,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOption>,
    @SerializedName("ChildSectionName") val childSectionName: String,
    @SerializedName("EvalScore") val evalScore: Double,
    @SerializedName("ImagePath") val imagePath: String,
    @SerializedName("ItemList") val itemList: List<Item>,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("SortIndexType") val sortIndexType: Int,
    @SerializedName("State") val state: Int,
    @SerializedName("StuAnswer") val stuAnswer: String,
    @SerializedName("TotalScore") val totalScore: Double,
    @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
) : Parcelable {
    /**
     * Returning 0 declares that none of the flattened contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in constructor order, and createFromParcel reads them back in that same
     * order. Adding, removing or reordering a field needs the same change in both places, or every
     * later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audioPath)
        dest.writeString(childAnalysis)
        dest.writeString(childAnswer)
        dest.writeInt(childAnswerType)
        dest.writeString(childAsk)
        // The nested audio record writes its two fields here with no null marker, so childAudio
        // must be present.
        childAudio.writeToParcel(dest, 0)
        dest.writeString(childDisplay)
        dest.writeInt(childIndex)
        // A count comes before the option records so the reader knows how many to take. Three
        // options write 3, then three option records.
        dest.writeInt(childOptionList.size)
        childOptionList.forEach { childOption -> childOption.writeToParcel(dest, 0) }
        dest.writeString(childSectionName)
        dest.writeDouble(evalScore)
        dest.writeString(imagePath)
        // The item list uses the same count-then-records layout as the option list above.
        dest.writeInt(itemList.size)
        itemList.forEach { item ->
            item.writeToParcel(dest, 0)
        }
        dest.writeDouble(scoreRate)
        dest.writeInt(sortIndexType)
        dest.writeInt(state)
        dest.writeString(stuAnswer)
        dest.writeDouble(totalScore)
        dest.writeInt(writtingAnswerType)
    }

    companion object CREATOR : Parcelable.Creator<Child> {
        override fun createFromParcel(source: Parcel): Child {
            // The arguments are positional and follow the write order.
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
                    // MutableList calls this block once per counted element in sequence, so it
                    // reads consecutive option records. A count of 0 gives an empty list.
                    ChildOption.createFromParcel(source)
                },

                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                MutableList(source.readInt()) {
                    // Items are read the same way, after the image path and before the score rate.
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
