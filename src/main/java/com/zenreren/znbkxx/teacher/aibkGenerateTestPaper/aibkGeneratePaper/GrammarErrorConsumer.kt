/*
 * Shows the throwable's message as a toast through MyToast; the error is neither retried nor
 * logged.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast

import io.reactivex.functions.Consumer

object GrammarErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        MyToast.showToast(e.message)
    }
}
