/*
 * Accepts the Disposable passed in when a subscription starts and keeps no reference to it.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 全班学生各个语言能力点的掌握程度
 */
object LanguageAbilityDisposableConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
    }

}
