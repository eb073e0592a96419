/*
 * Uploads the given media and then saves a hard-item solution for the current user, school and
 * Ext.COURSE_CLASSID along with the uploaded image JSON. The response data goes to success, or its
 * message goes to mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONArray

suspend fun HardSolutionViewModel.saveHardSolution(
    list: MutableList<LocalMedia>,
    tempList: MutableList<LocalMedia>,
    quesID: String,
    content: String,
    paperID: String,
    state: Int,
    layer: Int
) {
    val jsonArray = JSONArray()
    uploadImage(jsonArray, list, tempList)
    // If nothing is uploaded, an empty string is sent instead of "[]".
    val arrayImg = if (jsonArray.length() > 0) jsonArray.toString() else ""
    val token = CurrentUser.getToken()
    val userID = CurrentUser.getUserID()
    val schoolID = CurrentUser.getSchoolID()
    val response = repository.saveHardItemSolution(
        token,
        userID,
        quesID,
        Ext.COURSE_CLASSID,
        schoolID,
        content,
        arrayImg,
        paperID,
        state,
        layer
    )
    Ext.executeResponse(response, {
        success.value = response.data
    }, {
        mErrorMsg.value = response.message
    })
}
