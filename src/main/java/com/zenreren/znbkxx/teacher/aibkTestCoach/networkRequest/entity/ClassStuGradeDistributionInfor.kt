package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Destructuring puts DistreNum before DistreIndex, the reverse of ClassStuCognitiveDiagnosisInfor.
 */
data class ClassStuGradeDistributionInfor(
    val ClassScoreTable: List<ClassScoreTableA>,
    val DistreNum: Int,
    val DistreIndex: String
)
