package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Destructuring yields StuDownList first, then StuUpList, each named like its element type.
 */
data class ClassStuNumUpDownInfor(
    val StuDownList: List<StuDownList>,
    val StuUpList: List<StuUpList>
)
