package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Two instances are equal only if their lists hold equal elements in order.
 */
data class ClassStuCognitiveHonorRollListInfor(
    val ClassIndexInfoList: List<ClassIndexInfo>
)
