/*
 * Holds one grammar knowledge point's scores together with four mutable position ints (index,
 * parentIndex, size, parentSize), which have no SerializedName key. It serves as an item in a
 * multi-type list adapter and as a Parcelable. Gson fills the score fields from the named keys.
 * Writing to and reading from a Parcel follow one shared field order.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

data class GrammerZsd(
	var index: Int,
	var parentIndex: Int,
	var size: Int,
	var parentSize: Int,
	@SerializedName("ExcellentScore") val excellentScore: BigDecimal,
	@SerializedName("MasteredLevel") val masteredLevel: String,
	@SerializedName("PersonalScore") val personalScore: BigDecimal,
	@SerializedName("ScoreRate") val scoreRate: BigDecimal,
	@SerializedName("StandardScore") val standardScore: BigDecimal,
	val StudyTimes: Int,
	@SerializedName("TestRate") val testRate: BigDecimal,
	@SerializedName("ZsdString") val zsdString: String
): Parcelable, MultiItemEntity {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The fixed type 1 tells the multi-item adapter which view type to use for every entity of
	 * this class.
	 */
	override fun getItemType(): Int {
		return 1
	}

	/**
	 * Position ints go first, then the scores in constructor order; createFromParcel must mirror
	 * this order exactly.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(index)
		parcel.writeInt(parentIndex)
		parcel.writeInt(size)
		parcel.writeInt(parentSize)
		parcel.writeSerializable(excellentScore)
		parcel.writeString(masteredLevel)
		parcel.writeSerializable(personalScore)
		parcel.writeSerializable(scoreRate)
		parcel.writeSerializable(standardScore)
		parcel.writeInt(StudyTimes)
		parcel.writeSerializable(testRate)
		parcel.writeString(zsdString)
	}

	class Creator : Parcelable.Creator<GrammerZsd> {
		/**
		 * Each read matches a slot from writeToParcel, and BigDecimal values come back through
		 * readSerializable followed by a cast.
		 */
		override fun createFromParcel(parcel: Parcel): GrammerZsd {
			return GrammerZsd(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readSerializable() as BigDecimal,
				parcel.readString()!!,
				parcel.readSerializable() as BigDecimal,
				parcel.readSerializable() as BigDecimal,
				parcel.readSerializable() as BigDecimal,
				parcel.readInt(),
				parcel.readSerializable() as BigDecimal,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<GrammerZsd?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GrammerZsd> = Creator()
	}
}
