package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.Classical

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取经典试题列表
 */
internal suspend fun HardSolutionViewModel.fetchSelectedClassicalList(
    token: String,
    schoolID: String,
    quesID: String,
    stageNo: String,
    selectedList: List<Classical>,
    tID: String,
) {
    val responseQue = repository.getSelectedClassicalList(
        token,
        schoolID,
        quesID,
        stageNo,
        selectedList,
        tID
    )
    // Setting classicalList's value requires the main thread. The other branch publishes the
    // response message through mErrorMsg.
    Ext.executeResponse(responseQue, {
        classicalList.value = responseQue.data
    }, { mErrorMsg.value = responseQue.message })
}
