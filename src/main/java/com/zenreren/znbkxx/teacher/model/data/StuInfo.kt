package com.zenreren.znbkxx.teacher.model.data

/**
 * Two instances are equal only when all three fields match.
 */
data class StuInfo (val PhotoPath: String,//头像路径
                    val UserID: String,//用户ID
                    val UserName: String)//用户名
