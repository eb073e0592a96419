/*
 * Fetches the answer skill list for one typeNo and genreId from the view model's repository and
 * hands the response, with success and error handlers, to Ext.executeResponse.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.CoroutineScope

//  获取答题技巧列表
class AnswerSkillListLoader(
    private val viewModel: HardSolutionViewModel,
    private val typeNo: String,
    private val genreId: String,
) {

    suspend fun load() {
        val result = viewModel.repository.getAnswerSkillList(typeNo, genreId)

        //  请求成功
        val success: suspend CoroutineScope.() -> Unit = {
            //  获取答题技巧列表成功
            (viewModel.classicWrongQue as MutableLiveData<Any?>).value = result.data
        }

        //  请求失败
        val error: suspend CoroutineScope.() -> Unit = {
            viewModel.mErrorMsg.value = result.message
        }

        // The success handler writes through a MutableLiveData cast, and setting a MutableLiveData
        // value directly must happen on the main thread.
        Ext.executeResponse(result, success, error)
    }
}
