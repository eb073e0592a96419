/*
 * Subscription callback for the template list request; it takes the Disposable and does nothing
 * with it.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

//"展示试卷模板设置,订阅回调"
internal object ShowPaperTempletSettingDisposableConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {

    }
}
