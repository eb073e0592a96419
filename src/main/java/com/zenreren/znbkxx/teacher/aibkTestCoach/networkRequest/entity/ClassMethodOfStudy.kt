/*
 * Gson maps a JSON object's StudyEfficiency, StudyTime and WrongRate keys into three nested typed
 * values held together.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassMethodOfStudy(
    @SerializedName("StudyEfficiency") val studyEfficiency: StudyEfficiency,

    @SerializedName("StudyTime") val studyTime: StudyTime,

    @SerializedName("WrongRate") val wrongRate: WrongRate
)
