package com.zenreren.znbkxx.teacher.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 语法掌握度点评
 */
data class GrammarInfo(
    //全部语法点个数
    val AllNum: Int,
    //总评
    val Conclusion: Int,
    //总评推荐文本
    val Count: String,
    //语法推荐
    val GrammarRecommendation: Int,
    //掌握语法点个数
    val GraspNum: Int,
    //掌握语法点 推荐词条 集合
    val GraspStateList: ArrayList<String>,
    //掌掌握语法点状态推荐
    val GraspStateNum: Int,
    //基本掌握语法点个数
    val UnAssessNum: Int,
    //未掌握语法点个数
    val UnGraspNum: Int
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; createFromParcel must read the same types in the same
     * order, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(AllNum)
        parcel.writeInt(Conclusion)
        parcel.writeString(Count)
        parcel.writeInt(GrammarRecommendation)
        parcel.writeInt(GraspNum)
        // The list goes out as its size followed by each entry, e.g. ["a", "b"] writes 2, "a",
        // "b".
        parcel.writeInt(GraspStateList.size)
        GraspStateList.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(GraspStateNum)
        parcel.writeInt(UnAssessNum)
        parcel.writeInt(UnGraspNum)
    }

    companion object CREATOR : Parcelable.Creator<GrammarInfo> {
        override fun createFromParcel(parcel: Parcel): GrammarInfo {
            val AllNum = parcel.readInt()
            val Conclusion = parcel.readInt()
            val Count = parcel.readString()
            val GrammarRecommendation = parcel.readInt()
            val GraspNum = parcel.readInt()
            // Reads back the count written before the entries, then exactly that many strings.
            var size = parcel.readInt()
            var GraspStateList: ArrayList<String> = ArrayList(size)
            while (size != 0) {
                GraspStateList.add(parcel.readString())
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
