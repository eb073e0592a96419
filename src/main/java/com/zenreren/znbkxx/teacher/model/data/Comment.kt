/*
 * Holds one templated comment item that Gson fills from the JSON keys Cat, Msg and Type, shown as
 * a multi-item adapter entry and passed between components as a Parcelable.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 点评内容划分的 单项模板式 数据
 */
data class Comment(
    @SerializedName("Cat") val cat: String,
    @SerializedName("Msg") val msg: String,
    @SerializedName("Type") val type: String
) : MultiItemEntity, Parcelable {
    /**
     * Every instance returns view type 1, so an adapter lays out all Comment entries alike.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cat)
        parcel.writeString(msg)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Comment> {

        override fun createFromParcel(parcel: Parcel): Comment {
            // Reads the strings in writeToParcel's order; !! throws if one was null.
            return Comment(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
