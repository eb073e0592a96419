/*
 * Subscription callback for fetching the specific-setting list; the Disposable it receives is
 * neither stored nor used.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

//"获取专项设置列表,订阅回调"
internal object ShowSpecificSettingDisposableConsumer : Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(disposable: Disposable) {

    }
}
