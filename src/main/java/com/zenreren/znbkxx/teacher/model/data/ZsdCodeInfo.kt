package com.zenreren.znbkxx.teacher.model.data

/**知识点接口返回信息
 */
data class ZsdCodeInfo(
    val OpenCareUrl: String,
    val ZsdCode: String
)
