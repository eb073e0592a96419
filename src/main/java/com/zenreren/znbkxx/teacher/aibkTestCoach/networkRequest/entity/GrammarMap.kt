package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 语法专题列表
 */
data class GrammarMap(val MasterName: String, val MasterStuNum: Int, val SubsetName: String)
