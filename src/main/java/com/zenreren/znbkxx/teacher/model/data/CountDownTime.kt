package com.zenreren.znbkxx.teacher.model.data

/**
 * 倒计时bean
 */
data class CountDownTime(
    val Hundred: String,
    val Ten: String,
    val Single: String
)
