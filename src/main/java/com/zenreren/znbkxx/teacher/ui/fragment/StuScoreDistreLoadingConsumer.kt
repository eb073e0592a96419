/*
 * Accepts a Disposable and ignores it, so calling it has no effect.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object StuScoreDistreLoadingConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
    }
}
