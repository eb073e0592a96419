package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Destructuring yields ClassIndexTable, then DistreIndex, then DistreNum.
 */
data class ClassStuCognitiveDiagnosisInfor(
    val ClassIndexTable: List<ClassIndexTableA>,
    val DistreIndex: String,
    val DistreNum: Int
)
