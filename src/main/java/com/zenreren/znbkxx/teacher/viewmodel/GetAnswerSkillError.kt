/*
 * On a failed answer skill request, posts the response message to the view model's mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class GetAnswerSkillError(private val outer:GetAnswerSkillCoroutine,private val result:ZnbkResponse<*>) {
    fun execute() {
        outer.viewModel.mErrorMsg.value = result.message
    }
}
