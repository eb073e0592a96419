package com.zenreren.znbkxx.teacher.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class FirstVocab(
	val ExcellentScore: BigDecimal,
	val KlgUniqueID: String,
	val MasteredLevel: String,
	val PersonalScore: BigDecimal,
	val StandardScore: BigDecimal,
	val StudyTimes: Int,
	val ScoreRate: Float,
	val TestRate: BigDecimal,
	val ZsdString: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Write order must match the read order in Creator.createFromParcel exactly; a reordered field
	 * reads the wrong bytes or fails the BigDecimal cast.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeSerializable(ExcellentScore)
		parcel.writeString(KlgUniqueID)
		parcel.writeString(MasteredLevel)
		parcel.writeSerializable(PersonalScore)
		parcel.writeSerializable(StandardScore)
		parcel.writeInt(StudyTimes)
		parcel.writeFloat(ScoreRate)
		parcel.writeSerializable(TestRate)
		parcel.writeString(ZsdString)
	}

	class Creator : Parcelable.Creator<FirstVocab> {
		override fun createFromParcel(parcel: Parcel): FirstVocab {
			return FirstVocab(
				parcel.readSerializable() as BigDecimal,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readSerializable() as BigDecimal,
				parcel.readSerializable() as BigDecimal,
				parcel.readInt(),
				parcel.readFloat(),
				parcel.readSerializable() as BigDecimal,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<FirstVocab?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FirstVocab> = Creator()
	}
}
