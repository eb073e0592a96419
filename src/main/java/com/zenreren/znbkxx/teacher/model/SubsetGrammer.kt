/*
 * Represents one grammar topic together with its knowledge-point items, exposes those items as the
 * expandable children of a list entry, and converts itself to and from an Android Parcel.
 * writeToParcel and Creator must keep the same field order, so a change to one needs the same
 * change in the other.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

/**
 * @Description: 专项
 */
data class SubsetGrammer(
    var mExpanded: Boolean = false,
    @SerializedName("GrammerZsdList") val grammerZsdList: List<GrammerZsd>,
    @SerializedName("U_MasteredLevel") val u_MasteredLevel: String,
    val U_TopicMasteredRate: BigDecimal,
    @SerializedName("U_TopicName") val u_TopicName: String,
    @SerializedName("U_TopicScoreRate") val u_TopicScoreRate: BigDecimal
) : IExpandable<GrammerZsd>, MultiItemEntity, Parcelable {

    override fun getSubItems(): List<GrammerZsd> {

        return grammerZsdList
    }

    override fun isExpanded(): Boolean {
        return mExpanded
    }

    /**
     * The flag is kept in mExpanded and written into the parcel, so the open or closed state
     * survives being parceled.
     */
    override fun setExpanded(expanded: Boolean) {
        this.mExpanded = expanded
    }

    /**
     * Every instance reports item type 0 and level 0.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(if (mExpanded) 1 else 0)
            // The count goes first so the reader knows how many items follow; with 3 items,
            // Creator reads 3 and then calls createFromParcel three times.
            writeInt(grammerZsdList.size)
            for (zsd in grammerZsdList) {
                zsd.writeToParcel(dest, 0)
            }
            writeString(u_MasteredLevel)
            // BigDecimal values go in as Serializable and are cast back to BigDecimal when read.
            writeSerializable(U_TopicMasteredRate)
            writeString(u_TopicName)
            writeSerializable(u_TopicScoreRate)
        }

    }

    class Creator : Parcelable.Creator<SubsetGrammer> {
        override fun createFromParcel(parcel: Parcel): SubsetGrammer {
            // Same order as writeToParcel: expanded flag, list size and items, then the remaining fields
            val expanded = parcel.readInt() != 0
            val list = MutableList(parcel.readInt()) {
                GrammerZsd.CREATOR.createFromParcel(parcel)
            }
            // Both strings are read with !!, so a null in either position throws here.
            return SubsetGrammer(
                expanded,
                list,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<SubsetGrammer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubsetGrammer> = Creator()
    }
}
