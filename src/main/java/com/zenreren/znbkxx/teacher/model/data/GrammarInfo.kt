/*
 * Holds a grammar-mastery review whose fields Gson fills from capitalized JSON keys;
 * GrammarRecommendation has no @SerializedName, so it binds to a key spelled exactly that way. It
 * is also Parcelable, so it can travel in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel must agree on one field order and one list encoding, or every value
 * after a mismatch is read into the wrong field.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * 语法掌握度点评
 */
data class GrammarInfo(
    //全部语法点个数
    @SerializedName("AllNum") val allNum: Int,
    //总评
    @SerializedName("Conclusion") val conclusion: Int,
    //总评推荐文本
    @SerializedName("Count") val count: String,
    //语法推荐
    val GrammarRecommendation: Int,
    //掌握语法点个数
    @SerializedName("GraspNum") val graspNum: Int,
    //掌握语法点 推荐词条 集合
    @SerializedName("GraspStateList") val graspStateList: ArrayList<String>,
    //掌掌握语法点状态推荐
    @SerializedName("GraspStateNum") val graspStateNum: Int,
    //基本掌握语法点个数
    @SerializedName("UnAssessNum") val unAssessNum: Int,
    //未掌握语法点个数
    @SerializedName("UnGraspNum") val unGraspNum: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all nine values in constructor order; a write added or moved here needs the matching
     * read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allNum)
        parcel.writeInt(conclusion)
        parcel.writeString(count)
        parcel.writeInt(GrammarRecommendation)
        parcel.writeInt(graspNum)
        // The list goes out as a count followed by that many strings, e.g. ["a","b"] writes 2,
        // "a", "b".
        parcel.writeInt(graspStateList.size)
        graspStateList.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(graspStateNum)
        parcel.writeInt(unAssessNum)
        parcel.writeInt(unGraspNum)
    }

    companion object CREATOR : Parcelable.Creator<GrammarInfo> {
        override fun createFromParcel(parcel: Parcel): GrammarInfo {
            val AllNum = parcel.readInt()
            val Conclusion = parcel.readInt()
            // A null read becomes "" so the non-null count field can still be filled.
            val Count = parcel.readString() ?: ""
            val GrammarRecommendation = parcel.readInt()
            val GraspNum = parcel.readInt()
            // The loop counts size down to zero and reads one string per pass, so a count of 0
            // gives an empty list.
            var size = parcel.readInt()
            var GraspStateList: ArrayList<String> = ArrayList(size)
            while (size != 0) {
                GraspStateList.add(parcel.readString() ?: "")
                size--
            }
            val GraspStateNum = parcel.readInt()
            val UnAssessNum = parcel.readInt()
            val UnGraspNum = parcel.readInt()
            return GrammarInfo(
                AllNum,
                Conclusion,
                Count,
                GrammarRecommendation,
                GraspNum,
                GraspStateList,
                GraspStateNum,
                UnAssessNum,
                UnGraspNum
            )
        }

        override fun newArray(size: Int): Array<GrammarInfo?> {
            return arrayOfNulls(size)
        }
    }
}
