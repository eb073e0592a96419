/*
 * Error callback for refreshing the template list: passes the throwable's message, which may be
 * null, to MyToast.showToast.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

//"刷新模板列表,错误回调"
internal object RefreshTempletListErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }
}
