package com.zenreren.znbkxx.teacher.model.data

import java.util.ArrayList

/**
 * Both lists default to empty. SkillConclusion has no default and must be supplied.
 */
data class LanguageCognitionInfo(
    val CognitiveAbility: ArrayList<CognitiveAbility> = ArrayList(),
    val LearningEfficiency: ArrayList<CognitiveAbility> = ArrayList(),
    val SkillConclusion: SkillConclusion
)
