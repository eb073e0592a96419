package com.zenreren.znbkxx.teacher.model.data

/**
 * Five LanguageTrail groups, each pairing cognitive-ability and learning-efficiency lists.
 */
data class LanguageTrailInfo(
    val ComprehensiveList: LanguageTrail,
    val HearingList: LanguageTrail,
    val LanguageList: LanguageTrail,
    val ReadingList: LanguageTrail,
    val WritingList: LanguageTrail
)
