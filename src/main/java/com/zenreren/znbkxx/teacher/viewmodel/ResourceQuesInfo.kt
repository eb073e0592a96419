/*
 * Requests resource question info from the repository, then hands the response to
 * Ext.executeResponse along with two handlers.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取资源试题信息
 */
private suspend fun HardSolutionViewModel.fetchResourceQuesInfo(
    quesIDs: String,
    startIndex: Int,
    isSerial: Boolean,
    isReplace: Boolean,
) {
    val responseQue = repository.getResourceQuesInfo(quesIDs, startIndex, isSerial, isReplace)
    Ext.executeResponse(responseQue, {
        // Both handlers receive the whole response object, not only its data or message.
        onResourceQuesInfoSuccess(responseQue)
    }, {
        onResourceQuesInfoError(responseQue)
    })
}
