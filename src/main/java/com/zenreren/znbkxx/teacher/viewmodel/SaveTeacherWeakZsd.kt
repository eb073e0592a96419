/*
 * Sends the teacher's chosen weak knowledge points for one question, paper and layer to the
 * repository, then lets Ext.executeResponse pick the success or error branch.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ImportKlg

import com.zenreren.znbkxx.teacher.Ext

/**
 * 保存老师选中的薄弱点
 */
suspend fun HardSolutionViewModel.saveTeacherWeakZsd(
    QuesID: String,
    PaperID: String,
    Layer: Int,
    ZSDList: List<ImportKlg>
) {
    // The list is copied into a new mutable list before being passed on, so the caller's list is
    // not the one handed over.
    val response = repository.saveTeacherWeakZsd(QuesID, PaperID, Layer, ZSDList.toMutableList())
    Ext.executeResponse(response, { publishSuccessZsd(response) }, {
        // On the error branch, the response's own message becomes the error text.
        mErrorMsg.value = response.message
    })
}
