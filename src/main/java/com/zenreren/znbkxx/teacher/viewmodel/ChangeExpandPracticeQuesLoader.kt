/*
 * Requests a replacement list of expansion practice questions for one student, typeNo and genreId,
 * then passes Ext.executeResponse the response, a handler that stores its data in expandQues and
 * one that copies its message into mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.CoroutineScope

//  获取换一换拓展练习题目列表
class ChangeExpandPracticeQuesLoader(
    private val viewModel: HardSolutionViewModel,
    private val stuId: String,
    private val typeNo: String,
    private val genreId: String,
) {

    suspend fun load() {
        val result = viewModel.repository.getChangeExpandPracticeQues(stuId, typeNo, genreId)

        //  请求成功
        val success: suspend CoroutineScope.() -> Unit = {
            //  获取换一换拓展练习题目列表成功
            viewModel.expandQues.value = result.data
        }

        //  请求失败
        val error: suspend CoroutineScope.() -> Unit = {
            viewModel.mErrorMsg.value = result.message
        }

        Ext.executeResponse(result, success, error)
    }
}
