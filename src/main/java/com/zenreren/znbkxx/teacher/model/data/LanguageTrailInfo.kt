/*
 * Groups five LanguageTrail results, one for each JSON key such as HearingList or WritingList, and
 * each holds its own two lists.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class LanguageTrailInfo(
    @SerializedName("ComprehensiveList") val comprehensiveList: LanguageTrail,
    @SerializedName("HearingList") val hearingList: LanguageTrail,
    @SerializedName("LanguageList") val languageList: LanguageTrail,
    @SerializedName("ReadingList") val readingList: LanguageTrail,
    @SerializedName("WritingList") val writingList: LanguageTrail
)
