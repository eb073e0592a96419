/*
 * Requests a replacement set of classic wrong questions for one student, typeNo and genreId, then
 * passes Ext.executeResponse the response, a handler that stores its data in classicWrongQue and
 * one that copies its message into mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.CoroutineScope

//  获取换一换经典错题
class ChangeClassicWrongQuesLoader(
    private val viewModel: HardSolutionViewModel,
    private val stuId: String,
    private val typeNo: String,
    private val genreId: String,
) {

    suspend fun load() {
        val result = viewModel.repository.getChangeClassicWrongQues(stuId, typeNo, genreId)

        //  请求成功
        val success: suspend CoroutineScope.() -> Unit = {
            //  获取换一换经典错题成功
            viewModel.classicWrongQue.value = result.data
        }

        //  请求失败
        val error: suspend CoroutineScope.() -> Unit = {
            viewModel.mErrorMsg.value = result.message
        }

        Ext.executeResponse(result, success, error)
    }
}
