/*
 * Holds two lists read from JSON by the Gson key names and passes them through an Android Parcel.
 * writeToParcel writes the cognitive list first, then the efficiency list. createFromParcel must
 * read them back in that same order, handing each item to its own type's CREATOR.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class LanguageTrail(
    @SerializedName("CognitiveAbility") val cognitiveAbility: List<CognitiveAbilityX>,
    @SerializedName("LearningEfficiency") val learningEfficiency: List<EfficiencyX>
) : Parcelable {

    // Each list is written as its size followed by the bare items, without per-item markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cognitiveAbility.size)
        for (item in cognitiveAbility) {
            // Each item writes its own fields, so its layout must match what that type's CREATOR
            // reads, or every later read drifts.
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(learningEfficiency.size)
        for (item in learningEfficiency) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion becomes a static CREATOR field on the class, which is where Android looks
     * for the creator.
     */
    companion object CREATOR : Parcelable.Creator<LanguageTrail> {
        override fun createFromParcel(source: Parcel): LanguageTrail {
            var cognitiveCount = source.readInt()
            val cognitiveAbility = ArrayList<CognitiveAbilityX>(cognitiveCount)
            // Counts down from the stored size, so a count of 0 gives an empty list. For example,
            // a count of 2 reads two items and then stops.
            while (cognitiveCount != 0) {
                cognitiveAbility.add(CognitiveAbilityX.CREATOR.createFromParcel(source))
                cognitiveCount--
            }
            // This count sits right after the last cognitive item, so it reads correctly only
            // after all of those items are read.
            var efficiencyCount = source.readInt()
            val learningEfficiency = ArrayList<EfficiencyX>(efficiencyCount)
            while (efficiencyCount != 0) {
                learningEfficiency.add(EfficiencyX.CREATOR.createFromParcel(source))
                efficiencyCount--
            }
            return LanguageTrail(cognitiveAbility, learningEfficiency)
        }

        override fun newArray(size: Int): Array<LanguageTrail?> {
            return arrayOfNulls(size)
        }
    }
}
