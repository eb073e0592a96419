/*
 * Ignores the Disposable passed at subscription, so it is neither kept nor disposed here.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object GenerateProgressOnSubscribe : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
    }

}
