package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TypeInfoList is a mutable ArrayList, so editing it changes equals() and hashCode().
 */
data class ClassExerciseTraitInfor(
    val MaxRateGenreName: List<String>,
    val MinRateGenreName: List<String>,
    val PaperCorrectRateList: List<PaperCorrectRate>,
    val TypeInfoAvgScore: Float,
    val TypeInfoList: ArrayList<TypeInfo>
)
