package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Both lists are non-null types; an empty list is still allowed here.
 */
data class ClassStudyFeature(
    val StudySpeed: List<StudySpeed>,
    val StudyTime: List<StudyTimeFeature>
)
