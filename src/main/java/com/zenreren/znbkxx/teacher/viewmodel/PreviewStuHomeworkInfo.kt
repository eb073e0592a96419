package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 显示作业请求的结果
 */
internal fun PaperViewModel.showPreviewStuHomeworkInfo(response: ZnbkResponse) {
    (mPreviewStuHomeworkInfo as MutableLiveData).value = response.data
}

/**
 * 显示作业请求的错误
 */
internal fun PaperViewModel.showPreviewStuHomeworkError(response: ZnbkResponse) {
    // Both functions assign value directly, so callers must be on the main thread.
    mErrorMsg.value = response.message
}
