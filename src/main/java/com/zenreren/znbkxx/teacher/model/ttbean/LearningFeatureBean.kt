/*
 * Pairs the class study-speed and study-time objects parsed together from one JSON response.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class LearningFeatureBean(
    @SerializedName("ClassStudySpeeds") val classStudySpeeds: ClassStudySpeeds,
    @SerializedName("ClassStudyTimes") val classStudyTimes: ClassStudyTimes
)
