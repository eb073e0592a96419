/*
 * Accepts each subscription's Disposable and does nothing with it, so nothing is kept or disposed.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object GrammarDisposableConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
    }
}
