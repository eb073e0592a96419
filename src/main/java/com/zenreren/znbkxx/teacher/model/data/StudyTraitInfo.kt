package com.zenreren.znbkxx.teacher.model.data

/**
 * StudySpeed and StudyTime share the StudyTrait type, so entries in both lists carry speed and
 * time fields.
 */
data class StudyTraitInfo(
    val Conclusion: Int,
    val StudySpeed: List<StudyTrait>,
    val StudyTime: List<StudyTrait>
)
