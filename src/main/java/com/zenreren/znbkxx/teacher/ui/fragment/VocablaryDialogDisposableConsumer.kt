/*
 * Accepts the subscription's Disposable and ignores it, so nothing keeps it for later disposal.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**订阅回调，不做处理**/
internal object VocablaryDialogDisposableConsumer : Consumer<Disposable?> {
    @Throws(Exception::class)
    override fun accept(disposable: Disposable?) {
    }
}
