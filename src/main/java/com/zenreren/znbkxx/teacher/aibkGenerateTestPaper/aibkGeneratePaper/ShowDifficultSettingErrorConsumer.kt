/*
 * Error callback for the difficulty-setting request: passes the throwable's message, possibly
 * null, to MyToast.showToast.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

//"展示难度设置,错误回调"
internal object ShowDifficultSettingErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }
}
