/*
 * Accepts the Disposable passed in when an RxJava subscription starts and discards it.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object GrammarDialogDisposableConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
    }

}
