/*
 * Carries six integer conclusion values that Gson reads from JSON and that are passed between
 * components as a Parcelable. writeToParcel and the Creator must keep the same field order,
 * because the parcel holds only raw ints with no names.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ConlusionInfo(
    @SerializedName("ExerciseTraitConclusion") val exerciseTraitConclusion: Int,
    @SerializedName("GrammerConclusion") val grammerConclusion: Int,
    @SerializedName("StudySpeedConclusion") val studySpeedConclusion: Int,
    @SerializedName("StudyTimeConclusion") val studyTimeConclusion: Int,
    @SerializedName("VocalConclusion") val vocalConclusion: Int,
    @SerializedName("ZHLanguageConclusion") val zHLanguageConclusion: Int
):Parcelable{
    /**
     * Writes the six ints in constructor order; swapping two writes would silently swap their
     * values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeInt(exerciseTraitConclusion)
            it.writeInt(grammerConclusion)
            it.writeInt(studySpeedConclusion)
            it.writeInt(studyTimeConclusion)
            it.writeInt(vocalConclusion)
            it.writeInt(zHLanguageConclusion)
        }
    }

    override fun describeContents(): Int =0

    class Creator : Parcelable.Creator<ConlusionInfo> {
        override fun createFromParcel(`in`: Parcel): ConlusionInfo {
            // Reads the ints in the order writeToParcel wrote them and passes them to the
            // constructor by position.
            return ConlusionInfo(
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConlusionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This static CREATOR field is what the Android framework requires to unparcel this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConlusionInfo> = Creator()
    }
}
