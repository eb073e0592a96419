/*
 * Models one answer option of a question for list display and for passing between Android
 * components. Gson fills the fields from JSON, using SerializedName keys or the property names
 * where no key is given. The adapter reads getItemType, and the Parcelable methods write and read
 * all eleven properties in one fixed order.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The first five properties are var, so code can change them after parsing; the rest stay fixed
 * once the object is built.
 */
data class ItemOptionEva(
        @SerializedName("Index") var index:Int,
        var isAnswer: Boolean,
        var parentIndex: Int,
        var parentSize: Int,
        var size: Int,
        val IsRight: Boolean,
        @SerializedName("Option") val option: String,
        @SerializedName("OptionIndex") val optionIndex: String,
        @SerializedName("Rate") val rate: String,
        @SerializedName("ShowType") val showType: Int,
        @SerializedName("StuCount") val stuCount: String,
        ):MultiItemEntity ,Parcelable {
        /**
         * Every instance reports type 1, so a multi-item adapter maps all these options to one
         * layout.
         */
        override fun getItemType(): Int = 1

        /**
         * Booleans go out as the ints 1 or 0, and createFromParcel must read them back in this
         * exact order, so adding or moving a property means changing both methods.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeInt(index)
                        writeInt(if(isAnswer) 1 else 0 )
                        writeInt(parentIndex)
                        writeInt(parentSize)
                        writeInt(size)
                        writeInt(if(IsRight) 1 else 0 )
                        writeString(option)
                        writeString(optionIndex)
                        writeString(rate)
                        writeInt(showType)
                        writeString(stuCount)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ItemOptionEva> {

                /**
                 * Reads back in writeToParcel's order, treating any non-zero int as true; the !!
                 * on each string matches the non-null String properties.
                 */
                override fun createFromParcel(parcel: Parcel): ItemOptionEva {
                        return ItemOptionEva(
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!
                        )

                }



                /**
                 * Used when a parcel carries an array of these options.
                 */
                override fun newArray(size: Int): Array<ItemOptionEva?> {
                        return arrayOfNulls(size)
                }
        }
}
