/*
 * Accepts a subscription's Disposable and does nothing with it, keeping no reference.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object OnClickDisposableConsumer:Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(d: Disposable) { }

}
