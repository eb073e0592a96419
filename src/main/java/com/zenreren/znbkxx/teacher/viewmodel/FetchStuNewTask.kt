package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.Ext

/**
 * Paging here uses PageIndex, unlike getSetList's PageNumber; both values reach the repository
 * unchanged.
 */
suspend fun PaperViewModel.getStuNewTask(
    Token: String,
    UserID: String,
    PageIndex: Int,
    PageSize: Int
) {
    val response = repository.getStuNewTask(Token, UserID, PageIndex, PageSize)
    // mNewTask is exposed read-only, so it is written through its mutable type
    Ext.executeResponse(response, { (mNewTask as MutableLiveData<Any?>).value = response.data },
        { mErrorMsg.value = response.message })
}
