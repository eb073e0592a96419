package com.zenreren.znbkxx.teacher.model

/**
 * 学生个人语言能力报告
 */
data class StuLanguageInfo(
    val Conclusion: Conclusion,
    val DetailInfo: DetailInfo
)
