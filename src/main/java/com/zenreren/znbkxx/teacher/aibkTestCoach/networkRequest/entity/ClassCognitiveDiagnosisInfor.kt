package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Declaration order fixes constructor positions; reordering properties breaks positional calls and
 * destructuring.
 */
data class ClassCognitiveDiagnosisInfor(
    val ClassIndex: Double,
    val ClassIndexMap: List<ClassIndexMap>,
    val ClassIndexTable: List<ClassIndexTable>,
    val HonorIsOpen: Boolean,
    val ClassScoreUp: Double,
    val FallNum: Int,
    val FallScore: Double,
    val FullIndex: Double,
    val ImproveNum: Int,
    val ImproveScore: Double
)
