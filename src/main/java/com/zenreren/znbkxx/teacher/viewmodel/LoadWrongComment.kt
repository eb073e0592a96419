/*
 * Requests one page of a student's wrong-question comments, then hands the response to
 * Ext.executeResponse with showWrongComment and wrongCommentError.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 加载错题评价
 */
internal suspend fun HardSolutionViewModel.loadWrongComment(
    stuId: String, pageIndex: Int, pageNum: Int
) {
    val response = repository.getWrongComment(stuId, pageIndex, pageNum)
    Ext.executeResponse(response, { showWrongComment(response) },
        { wrongCommentError(response) })
}
