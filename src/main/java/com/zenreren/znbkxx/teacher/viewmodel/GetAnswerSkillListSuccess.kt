/*
 * On success, stores the response data in answerSkillList, cast to MutableLiveData of Any? so data
 * of any type can be assigned.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class GetAnswerSkillListSuccess(private val outer:GetAnswerSkillListCoroutine,private val result:ZnbkResponse<*>) {
    fun execute() {
        (outer.viewModel.answerSkillList as MutableLiveData<Any?>).value = result.data
    }
}
