package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The student lists are non-null, so "no students" is an empty list.
 */
data class ClassLanguageInfor(
    val BadStudentList: List<BadStudent>,
    val ClassLanguageInfoList: List<ClassLanguageInfo>,
    val GoodStudentList: List<GoodStudent>,
    val KY: Int,
    val TL: Int,
    val XZ: Int,
    val YD: Int,
    val ZH: Int
)
