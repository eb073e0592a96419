/*
 * Holds a composition's evaluation as Gson reads it: overall comment, evaluated and full score,
 * and a nested DetailComment. Parceling writes the nested object's fields inline after the two
 * doubles, so reading must take a string, two doubles, then let DetailComment.CREATOR continue on
 * the same parcel.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * 作文的 Comment 结构
 */
data class CompositionComment(
    @SerializedName("Comment") val comment: String,
    @SerializedName("EvalScore") val evalScore: Double,
    @SerializedName("FullScore") val fullScore: Double,
    @SerializedName("DetailComment") val detailComment: DetailComment
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeDouble(evalScore)
        parcel.writeDouble(fullScore)
        // Calling writeToParcel directly adds no null flag or class name, so detailComment must be
        // non-null.
        detailComment.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<CompositionComment> {
        override fun createFromParcel(parcel: Parcel): CompositionComment {
            return CompositionComment(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                DetailComment.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CompositionComment?> {
            return arrayOfNulls(size)
        }
    }

}
