package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TotalNum is its own field and is not derived from StudentList's size.
 */
data class AbilityInfo(
        //结论
        val Conclusion: Int,
        //学生列表
        val StudentList: List<Student>,
        //总人数
        val TotalNum: Int)
