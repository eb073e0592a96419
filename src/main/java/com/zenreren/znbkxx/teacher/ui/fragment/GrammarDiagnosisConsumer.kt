package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 语法诊断请求订阅时的处理类
 */
internal object GrammarDiagnosisConsumer : Consumer<Disposable> {
    /**
     * Nothing is done on subscribe, and the Disposable is not kept.
     */
    override fun accept(disposable: Disposable) {

    }
}
