/*
 * Holds one knowledge item's answering-skill entries, its knowledge type and version fields, read
 * from JSON by Gson and passed between Android components as a Parcelable. writeToParcel writes
 * the list length, then each entry, then six strings, and createFromParcel must read them back in
 * exactly that order.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class AnsweringSkill(
    @SerializedName("AnswerSkillDataList") var answerSkillDataList: ArrayList<AnswerSkillData>,
    val KlgType: String,
    val KlgTypeCode: String,
    @SerializedName("KnowledgeCode") val knowledgeCode: String,
    @SerializedName("KnowledgeName") val knowledgeName: String,
    val Version: String,
    val VersionCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many entries to read; for example, 3
        // entries write 3 followed by three entry blocks.
        parcel.writeInt(answerSkillDataList.size)
        for (answerSkillData in answerSkillDataList) {
            // Entries are written inline without a class name, so reading depends on
            // AnswerSkillData.CREATOR taking back exactly what this wrote.
            answerSkillData.writeToParcel(parcel, 0)
        }
        parcel.writeString(KlgType)
        parcel.writeString(KlgTypeCode)
        parcel.writeString(knowledgeCode)
        parcel.writeString(knowledgeName)
        parcel.writeString(Version)
        parcel.writeString(VersionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnsweringSkill> {
        override fun createFromParcel(parcel: Parcel): AnsweringSkill {
            val len = parcel.readInt()
            val list = ArrayList<AnswerSkillData>(len)

            for (i in 0 until len) {
                list.add(AnswerSkillData.CREATOR.createFromParcel(parcel))
            }
            // The strings are read in the order they were written, and !! throws if any of them
            // was written as null.
            return AnsweringSkill(
                list,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnsweringSkill?> {
            return arrayOfNulls(size)
        }
    }
}
