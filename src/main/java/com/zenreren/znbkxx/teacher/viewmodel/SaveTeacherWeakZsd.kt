package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 保存老师选中的薄弱点
 */
suspend fun HardSolutionViewModel.saveTeacherWeakZsd(
    QuesID: String,
    PaperID: String,
    Layer: Int,
    ZSDList: List<TeacherWeakKnowledge>
) {
    val response = repository.saveTeacherWeakZsd(QuesID, PaperID, Layer, ZSDList)
    // The success callback gets the whole response; on failure only its message is shown.
    Ext.executeResponse(response, { saveTeacherWeakZsdSuccess(response) }, {
        mErrorMsg.value = response.message
    })
}
