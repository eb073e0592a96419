/*
 * Holds the Gson-mapped ScoreCats and Sentences lists. It makes them Parcelable by writing each
 * list as a count followed by its elements, then rebuilding both lists in the same order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class DetailComment(
    @SerializedName("ScoreCats") val scoreCats: List<ScoreCat>,
    @SerializedName("Sentences") val sentences: List<Sentence>
) : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Each size goes before its elements so createFromParcel knows how many items to read.
        // Write and read order must match exactly, or the second list gets misread.
        parcel.writeInt(scoreCats.size)
        scoreCats.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(sentences.size)
        sentences.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : android.os.Parcelable.Creator<DetailComment> {
        override fun createFromParcel(parcel: android.os.Parcel): DetailComment {
            val size1 = parcel.readInt()
            val list1 = MutableList(size1) { ScoreCat.CREATOR.createFromParcel(parcel) }
            val size2 = parcel.readInt()
            val list2 = MutableList(size2) { Sentence.CREATOR.createFromParcel(parcel) }
            return DetailComment(list1, list2)
        }
        override fun newArray(size: Int): Array<DetailComment?> = arrayOfNulls(size)
    }
}
