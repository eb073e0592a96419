package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.Ext

internal suspend fun PaperViewModel.addReleasedRecordBlock(
    paperList: List<Any>,
    paperNameList: List<Any>,
    classList: List<Any>
) {
    val result = repository.addReleasedRecord(
        paperList,
        paperNameList,
        classList
    )
    // Sets value directly rather than posting, so this must resume on the main thread.
    Ext.executeResponse(result, { (publishRecord as MutableLiveData<Any?>).value = result.data }, {
        mErrorMsg.value = result.message
    })
}
