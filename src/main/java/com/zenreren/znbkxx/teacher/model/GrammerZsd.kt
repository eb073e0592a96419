package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

/**
 * The var index and size fields are in the primary constructor, so changing them changes equals
 * and hashCode.
 */
data class GrammerZsd(
	var index: Int,
	var parentIndex: Int,
	var size: Int,
	var parentSize: Int,
	val ExcellentScore: BigDecimal,
	val MasteredLevel: String,
	val PersonalScore: BigDecimal,
	val ScoreRate: BigDecimal,
	val StandardScore: BigDecimal,
	val StudyTimes: Int,
	val TestRate: BigDecimal,
	val ZsdString: String
): Parcelable, MultiItemEntity {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Every instance reports view type 1, so all these items share one adapter layout.
	 */
	override fun getItemType(): Int {
		return 1
	}

	/**
	 * Keep this order in step with createFromParcel: four ints first, then the scores. ScoreRate
	 * is a BigDecimal here, not a Float as in FirstVocab.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(index)
		parcel.writeInt(parentIndex)
		parcel.writeInt(size)
		parcel.writeInt(parentSize)
		parcel.writeSerializable(ExcellentScore)
		parcel.writeString(MasteredLevel)
		parcel.writeSerializable(PersonalScore)
		parcel.writeSerializable(ScoreRate)
		parcel.writeSerializable(StandardScore)
		parcel.writeInt(StudyTimes)
		parcel.writeSerializable(TestRate)
		parcel.writeString(ZsdString)
	}

	class Creator : Parcelable.Creator<GrammerZsd> {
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
