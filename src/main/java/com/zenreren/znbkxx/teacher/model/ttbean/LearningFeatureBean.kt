package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Both parts are required and non-null; neither has a default.
 */
data class LearningFeatureBean(
    val ClassStudySpeeds: ClassStudySpeeds,
    val ClassStudyTimes: ClassStudyTimes
)
