/*
 * Requests data analysis for a course class inside viewModelScope, so the request is cancelled
 * when the view model is cleared.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.launch

fun PaperViewModel.getDataAnalyze(
    CourseClassID: String,
    Key: String,
    SchoolID: String,
    token: String,
    userID: String
) {
    viewModelScope.launch {
        val response = repository.getDataAnalyze(
            CourseClassID,
            Key,
            SchoolID,
            token,
            userID
        )
        // The response goes to Ext.executeResponse with two blocks.
        Ext.executeResponse(response,
            {
                // The first block keeps the data in mAnalysisInfo, and the second keeps the
                // message in mErrorMsg.
                mAnalysisInfo.value = response.data
            },
            {
                mErrorMsg.value = response.message
            })
    }
}
