/*
 * Loads skill comments for a student, question type and genre, and publishes the comment bean and
 * its answering skills, or else the error message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.model.data.SkillCommentInfoBean

suspend
internal
fun HardSolutionViewModel.loadQTypeComments(stuId: String, typeNo: String, genreId: String) {
    val response = repository.getQTypeComments(stuId, typeNo, genreId)

    Ext.executeResponse(response, {
        answerSkillComment.value = response.data
        // Writes the skills to JSON and parses them back as List<AnsweringSkill?>; response.data
        // must be non-null here, or the !! throws.
        val mSkills = Gson()
            .toJson((response.data as SkillCommentInfoBean?)!!.answeringSkills)
        skillList.value = Gson().fromJson(mSkills,
            object : TypeToken<List<AnsweringSkill?>?>() {}.type
        )
    }, {
        mErrorMsg.value = response.message
    })
}
