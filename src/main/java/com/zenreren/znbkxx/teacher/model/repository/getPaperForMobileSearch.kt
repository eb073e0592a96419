package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * 获取试卷列表
 */
suspend fun getPaperForMobileSearch(
    service: PaperService ,
    userID: String,
    token: String,
    schoolID: String,
    courseClassID: String,
    layer: String,
    searchInfo: String,
    lowDateTime: Long,
    highDateTime: Long,
    state: String,
    pageNumber: Int,
    pageSize:Int,
) = service.getPaperForMobileSearch(
    userID,token,schoolID,courseClassID,layer,searchInfo,
    lowDateTime,highDateTime,state,pageNumber,pageSize
)
