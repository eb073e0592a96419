/*
 * Subscription callback for the difficulty-setting request; it receives the Disposable and does
 * nothing with it.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

//"展示难度设置,订阅回调"
internal object ShowDifficultSettingDisposableConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {

    }
}
