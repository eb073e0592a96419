package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class Reading(
    val BadStuNum: Int,
    val Conclusion: Int,
    val GeneralStuNum: Int,
    val GoodStuNum: Int
)
