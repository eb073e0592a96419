/*
 * Gson maps this JSON object onto a conclusion code, a student list and a total count, by
 * PascalCase key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class AbilityInfo(
        //结论
        @SerializedName("Conclusion") val conclusion: Int,
        //学生列表
        @SerializedName("StudentList") val studentList: List<Student>,
        //总人数
        @SerializedName("TotalNum") val totalNum: Int)
