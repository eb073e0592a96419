/*
 * Holds one knowledge point's scoring results. Gson fills the fields from the JSON keys named in
 * SerializedName, and StudyTimes has no annotation, so it is read from a key with the same name.
 * The object can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class FirstVocab(
	@SerializedName("ExcellentScore") val excellentScore: BigDecimal,
	@SerializedName("KlgUniqueID") val klgUniqueID: String,
	@SerializedName("MasteredLevel") val masteredLevel: String,
	@SerializedName("PersonalScore") val personalScore: BigDecimal,
	@SerializedName("StandardScore") val standardScore: BigDecimal,
	val StudyTimes: Int,
	@SerializedName("ScoreRate") val scoreRate: Float,
	@SerializedName("TestRate") val testRate: BigDecimal,
	@SerializedName("ZsdString") val zsdString: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes fields in constructor order, and each BigDecimal goes through writeSerializable, so
	 * the reader must call readSerializable at that same position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeSerializable(excellentScore)
		parcel.writeString(klgUniqueID)
		parcel.writeString(masteredLevel)
		parcel.writeSerializable(personalScore)
		parcel.writeSerializable(standardScore)
		parcel.writeInt(StudyTimes)
		parcel.writeFloat(scoreRate)
		parcel.writeSerializable(testRate)
		parcel.writeString(zsdString)
	}

	class Creator : Parcelable.Creator<FirstVocab> {
		/**
		 * Reads values in exactly the order writeToParcel wrote them; reordering either side makes
		 * the BigDecimal casts or string reads land on the wrong value.
		 */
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
