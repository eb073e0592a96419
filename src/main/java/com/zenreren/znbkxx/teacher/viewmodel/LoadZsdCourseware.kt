/*
 * Fetches courseware for the given QuesInfo, then passes the response to Ext.executeResponse with
 * zsdCoursewareSuccess and zsdCoursewareError callbacks.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.QuesInfo

//加载知识点微课程
internal suspend fun HardSolutionViewModel.loadZsdCourseware(info: QuesInfo) {
    val response = repository.getZSDCourseware(info)
    Ext.executeResponse(response, { zsdCoursewareSuccess(response) },
        { zsdCoursewareError(response) })
}
