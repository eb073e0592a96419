/*
 * Error callback for the template list request: passes the throwable's message, possibly null, to
 * MyToast.showToast.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

//展示试卷模板设置，错误回调
internal object ShowPaperTempletSettingErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }
}
