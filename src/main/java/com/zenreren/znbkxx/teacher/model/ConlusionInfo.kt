package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable

data class ConlusionInfo(
    val ExerciseTraitConclusion: Int,
    val GrammerConclusion: Int,
    val StudySpeedConclusion: Int,
    val StudyTimeConclusion: Int,
    val VocalConclusion: Int,
    val ZHLanguageConclusion: Int
):Parcelable{
    /**
     * Six ints in declaration order. createFromParcel reads them back by position, so both lists
     * must stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeInt(ExerciseTraitConclusion)
            it.writeInt(GrammerConclusion)
            it.writeInt(StudySpeedConclusion)
            it.writeInt(StudyTimeConclusion)
            it.writeInt(VocalConclusion)
            it.writeInt(ZHLanguageConclusion)
        }
    }

    override fun describeContents(): Int =0

    class Creator : Parcelable.Creator<ConlusionInfo> {
        override fun createFromParcel(`in`: Parcel): ConlusionInfo {
            return ConlusionInfo(
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt()
            )
        }

        /**
         * Null slots are returned for the caller to fill.
         */
        override fun newArray(size: Int): Array<ConlusionInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcel finds this only as a static field named CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConlusionInfo> = Creator()
    }
}
