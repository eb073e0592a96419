/*
 * On a failed answer skill list response, sets the view model's mErrorMsg to its message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class GetAnswerSkillListError(private val outer:GetAnswerSkillListCoroutine,private val result:ZnbkResponse<*>) {
    fun execute() {
        outer.viewModel.mErrorMsg.value = result.message
    }
}
