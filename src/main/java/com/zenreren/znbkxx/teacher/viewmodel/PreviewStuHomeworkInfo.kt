/*
 * Fetches a student's homework answers for one layer and shows either the data or the error
 * message in the view model's LiveData. previewStuHomeworkInfo calls the repository, then passes
 * Ext.executeResponse two lambdas that delegate to the show helpers.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 显示作业请求的结果
 */
internal fun PaperViewModel.showPreviewStuHomeworkInfo(response: ZnbkResponse<*>) {
    (mPreviewStuHomeworkInfo as MutableLiveData<Any?>).value = response.data
}

/**
 * 显示作业请求的错误
 */
internal fun PaperViewModel.showPreviewStuHomeworkError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}

/**
 * 获取学生作答信息
 */
internal suspend fun PaperViewModel.previewStuHomeworkInfo(Token: String, UserID: String, StuID: String, SchoolID: String, Layer: Int): Unit {
    // Layer is forwarded unchanged to the repository call.
    val response = repository.previewStuHomeworkInfo(Token, UserID, StuID, SchoolID, Layer)
    // executeResponse picks whether the data goes to mPreviewStuHomeworkInfo or the message to
    // mErrorMsg.
    Ext.executeResponse(
        response,
        { showPreviewStuHomeworkInfo(response) },
        { showPreviewStuHomeworkError(response) }
    )
}
