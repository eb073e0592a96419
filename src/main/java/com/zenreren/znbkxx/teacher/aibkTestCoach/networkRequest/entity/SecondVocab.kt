/*
 * Holds one knowledge item's class-wide and individual score statistics, read by Gson from JSON;
 * the data class adds only generated equals, hashCode, copy and toString.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SecondVocab(
    @SerializedName("KlgUniqueID") val klgUniqueID: String,//单元题目属性ID
    val ClassExcellentScore: Float,//全班优秀率
    @SerializedName("ClassMasteredLevel") val classMasteredLevel: String,//全班掌握度等级（已掌握；未掌握；基本掌握；排名靠前；排名靠后；超出目标）
    @SerializedName("ClassScore") val classScore: Float,//全班得分率
    val ClassStandardScore: Float,//全班达标率
    @SerializedName("ClassStudyTimes") val classStudyTimes: Int,//学习次数
    @SerializedName("ScoreRate") val scoreRate: Float,//个人得分率
    @SerializedName("TestRate") val testRate: Float,//个人测试频次
    @SerializedName("ZsdString") val zsdString: String//知识点

)
