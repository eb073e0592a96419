package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Pairs whole-class stats for one knowledge point with one student's score rate and test
 * frequency.
 */
data class SecondVocab(
    val KlgUniqueID: String,//单元题目属性ID
    val ClassExcellentScore: Float,//全班优秀率
    val ClassMasteredLevel: String,//全班掌握度等级（已掌握；未掌握；基本掌握；排名靠前；排名靠后；超出目标）
    val ClassScore: Float,//全班得分率
    val ClassStandardScore: Float,//全班达标率
    val ClassStudyTimes: Int,//学习次数
    val ScoreRate: Float,//个人得分率
    val TestRate: Float,//个人测试频次
    val ZsdString: String//知识点

)
