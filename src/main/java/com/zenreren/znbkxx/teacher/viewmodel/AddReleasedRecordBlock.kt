/*
 * Passes the three lists unchanged to repository.addReleasedRecord and suspends until it returns.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.ClassFlag

internal suspend fun PaperViewModel.addReleasedRecordBlock(
    paperList: List<String>,
    paperNameList: List<String>,
    classList: List<ClassFlag>
) {
    val result = repository.addReleasedRecord(
        paperList,
        paperNameList,
        classList
    )
    // Ext.executeResponse decides which lambda runs: the first stores result.data in
    // publishRecord, and the second stores result.message in mErrorMsg.
    Ext.executeResponse(result, { publishRecord.value = result.data }, {
        mErrorMsg.value = result.message
    })
}
