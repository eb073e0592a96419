/*
 * Turns an error on this stream into a toast of its message; no retry or other recovery follows.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import io.reactivex.functions.Consumer

object DeletePaperErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MyToast.showToast(throwable.message)
    }

}
