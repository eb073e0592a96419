package com.zenreren.znbkxx.teacher.model.data

/**
 * Plain holder for an integer result with no range check.
 */
data class ResultInfo(val result:Int)
