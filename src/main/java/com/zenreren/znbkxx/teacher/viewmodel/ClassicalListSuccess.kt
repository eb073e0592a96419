/*
 * Wraps a response so that invoking the object copies the response's data into the view model's
 * classicalList.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

//  请求成功
class ClassicalListSuccess(
    private val viewModel: HardSolutionViewModel,
    private val result: ZnbkResponse<*>,
) {
    /**
     * Casting to MutableLiveData<Any?> lets data of any type be assigned.
     */
    suspend operator fun invoke() {
        //  获取经典解法列表成功
        (viewModel.classicalList as MutableLiveData<Any?>).value = result.data
    }
}
