/*
 * Loads the comment detail for one paper, question and student, then passes the response to
 * Ext.executeResponse.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.launch

fun PaperViewModel.getDetailComment(PaperID: String, QuesID: String, StuID: String) {
    viewModelScope.launch {
        val response = repository.getDetailComment(PaperID, QuesID, StuID)
        Ext.executeResponse(response,
            {
                // The first block stores the data in commentDetail, and the second stores the
                // message in mErrorMsg.
                commentDetail.value = response.data
            },
            {
                mErrorMsg.value = response.message
            })
    }

}
